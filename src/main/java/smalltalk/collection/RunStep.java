/*
 * Loop body for MatchRun: once index has reached subSize the whole subcollection has matched and
 * MatchFound exits; otherwise index grows by one for the next RunMatches test.
 */
package smalltalk.collection;

import smalltalk.behavior.Object;
import smalltalk.behavior.ZeroArgumentBlock;

class RunStep extends ZeroArgumentBlock {
    final MatchRun matchRun;

    RunStep(MatchRun matchRun) {
        super();
        this.matchRun = matchRun;
    }

    public Object value() {
        if (Object.primitive.booleanFrom(matchRun.index.$equal(matchRun.matchStep.search.subSize))) {
            new MatchFound(this).value();
        };
        return matchRun.index = matchRun.index.perform_with("+", Object.primitive.IntegerFrom(1));
    }
}
