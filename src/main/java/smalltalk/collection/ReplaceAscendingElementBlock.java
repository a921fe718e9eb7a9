/*
 * For one index i, stores replacements at offset + i into the target collection at i, reading
 * offset and both collections from the enclosing ReplaceFromBlock through block.outer.
 */
package smalltalk.collection;

import smalltalk.behavior.Object;
import smalltalk.behavior.OneArgumentBlock;

class ReplaceAscendingElementBlock
        extends OneArgumentBlock
{
    private final ReplaceAscendingBlock block;

    ReplaceAscendingElementBlock(ReplaceAscendingBlock block)
    {
        super();
        this.block = block;
    }

    public Object value(Object anInteger)
    {
        return block.outer.collection.at_put(anInteger,
                block.outer.replacements.perform_with("at:", block.outer.offset.perform_with("+", anInteger)));
    }
}
