/*
 * One step of the scan loop in SubCollectionSearch: when the element at matchIndex equals the
 * first sought element it runs MatchRun, then it advances the shared matchIndex by one.
 */
package smalltalk.collection;

import smalltalk.behavior.Object;
import smalltalk.behavior.ZeroArgumentBlock;

class MatchStep extends ZeroArgumentBlock {
    final SubCollectionSearch search;

    MatchStep(SubCollectionSearch search) {
        super();
        this.search = search;
    }

    public Object value() {
        if (Object.primitive.booleanFrom(search.collection.at(search.matchIndex).$equal(search.firstElement))) {
            new MatchRun(this).value();
        };
        return search.matchIndex = search.matchIndex.perform_with("+", Object.primitive.IntegerFrom(1));
    }
}
