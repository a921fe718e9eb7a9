/*
 * Holds the arguments of one range replacement and runs it. value computes the offset between
 * source and target indexes, then hands itself to an ascending or a descending loop block, and
 * their element blocks read these package-visible fields. offset is set only inside value, so the
 * loop blocks must be run from there.
 */
package smalltalk.collection;

import smalltalk.behavior.Object;
import smalltalk.behavior.ZeroArgumentBlock;

class ReplaceFromBlock
        extends ZeroArgumentBlock
{
    /**
     * Source index minus target index. For origin 1 and start 3 it is -2, so target index 3 reads
     * replacements at 1 and index 4 reads 2.
     */
    smalltalk.behavior.Object offset;
    final private smalltalk.behavior.Object origin;
    final smalltalk.behavior.Object start;
    final smalltalk.behavior.Object replacements;
    final smalltalk.behavior.Object stop;
    final ArrayedCollection collection;

    ReplaceFromBlock(ArrayedCollection collection,
                     Object origin,
                     Object start,
                     Object replacements,
                     Object stop)
    {
        super();
        this.collection = collection;
        this.origin = origin;
        this.start = start;
        this.replacements = replacements;
        this.stop = stop;
    }

    public Object value()
    {
        offset = origin.perform_with("-", start);
        // Copy backwards when shifting right within the same collection, so source
        // elements are read before they are overwritten.
        if (Object.primitive.booleanFrom(((smalltalk.behavior.Boolean)
                (collection.$is(replacements)))
                .and(new ZeroArgumentBlock()
                {
                    public Object value()
                    {
                        return origin.perform_with("<", start);
                    }
                })))
        {
            new ReplaceDescendingBlock(this).value();
        }
        else
        {
            new ReplaceAscendingBlock(this).value();
        }
        // Answers the target collection whichever direction was used.
        return collection;
    }
}
