/*
 * For one index i, copies replacements at offset + i into the collection at i. The descending
 * order comes from ReplaceDescendingBlock, not from this block.
 */
package smalltalk.collection;

import smalltalk.behavior.Object;
import smalltalk.behavior.OneArgumentBlock;

class ReplaceDescendingElementBlock
        extends OneArgumentBlock
{
    private final ReplaceDescendingBlock block;

    ReplaceDescendingElementBlock(ReplaceDescendingBlock block)
    {
        super();
        this.block = block;
    }

    public Object value(Object anInteger)
    {
        return block.outer.collection.at_put(anInteger, block.outer.replacements.perform_with("at:", ((block.outer.offset.perform_with("+", anInteger)))));
    }
}
