/*
 * Copies the range from start up to stop in increasing index order, making one
 * ReplaceAscendingElementBlock call per index with the shared ReplaceFromBlock state.
 */
package smalltalk.collection;

import smalltalk.behavior.Object;
import smalltalk.behavior.ZeroArgumentBlock;

class ReplaceAscendingBlock
        extends ZeroArgumentBlock
{
    final ReplaceFromBlock outer;

    ReplaceAscendingBlock(ReplaceFromBlock outer)
    {
        super();
        this.outer = outer;
    }

    public Object value()
    {
        return outer.start.perform_with_with("to:do:", outer.stop, new ReplaceAscendingElementBlock(this));
    }
}
