/*
 * Copies the range from stop down to start with a step of -1, passing each index to a
 * ReplaceDescendingElementBlock that reads the shared ReplaceFromBlock state.
 */
package smalltalk.collection;

import smalltalk.behavior.Object;
import smalltalk.behavior.ZeroArgumentBlock;

class ReplaceDescendingBlock
        extends ZeroArgumentBlock
{
    final ReplaceFromBlock outer;

    ReplaceDescendingBlock(ReplaceFromBlock outer)
    {
        super();
        this.outer = outer;
    }

    public Object value()
    {
        return outer.stop.perform_with_with_with("to:by:do:", outer.start, Object.primitive.IntegerFrom(-1), new ReplaceDescendingElementBlock(this));
    }
}
