/*
 * Loop condition for MatchRun: compares the collection element at matchIndex + index - 1 with the
 * sought element at index, so with matchIndex 5 and index 2 it tests position 6 against
 * subCollection at: 2.
 */
package smalltalk.collection;

import smalltalk.behavior.Object;
import smalltalk.behavior.ZeroArgumentBlock;

class RunMatches extends ZeroArgumentBlock {
    private final MatchRun matchRun;

    RunMatches(MatchRun matchRun) {
        super();
        this.matchRun = matchRun;
    }

    public Object value() {
        return matchRun.matchStep.search.collection.at(
                matchRun.matchStep.search.matchIndex.perform_with("+", matchRun.index).perform_with("-", Object.primitive.IntegerFrom(1)))
                .$equal(matchRun.matchStep.search.subCollection.perform_with("at:", matchRun.index));
    }
}
