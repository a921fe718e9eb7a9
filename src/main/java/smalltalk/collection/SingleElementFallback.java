/*
 * Absent branch of the one-element search: when nextIndexOf_from_to_ifAbsent finds nothing, it
 * throws the exceptionBlock's result out as the answer of
 * indexOfSubCollection_startingAt_ifAbsent.
 */
package smalltalk.collection;

import smalltalk.behavior.MethodExit;
import smalltalk.behavior.Object;
import smalltalk.behavior.ZeroArgumentBlock;

class SingleElementFallback extends ZeroArgumentBlock {
    private final SingleElementSearch singleElementSearch;

    SingleElementFallback(SingleElementSearch singleElementSearch) {
        super();
        this.singleElementSearch = singleElementSearch;
    }

    public Object value() {
        throw new MethodExit("SequenceableCollection.indexOfSubCollection_startingAt_ifAbsent",
                singleElementSearch.search.exceptionBlock.value());
    }
}
