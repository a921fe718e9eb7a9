/*
 * Treats a subcollection of exactly one element as a plain element search from anIndex to the
 * collection's size, throwing the found index out as the answer and leaving through
 * SingleElementFallback when nothing matches.
 */
package smalltalk.collection;

import smalltalk.behavior.MethodExit;
import smalltalk.behavior.Object;
import smalltalk.behavior.ZeroArgumentBlock;

class SingleElementSearch extends ZeroArgumentBlock {
    final SubCollectionSearch search;

    SingleElementSearch(SubCollectionSearch search) {
        super();
        this.search = search;
    }

    public Object value() {
        throw new MethodExit("SequenceableCollection.indexOfSubCollection_startingAt_ifAbsent",
                search.collection.nextIndexOf_from_to_ifAbsent(
                        search.firstElement,
                        search.anIndex,
                        search.collection.size(),
                        new SingleElementFallback(this)));
    }
}
