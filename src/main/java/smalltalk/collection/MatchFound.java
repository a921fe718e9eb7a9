/*
 * Ends the subcollection search once every element has matched, and throws the current start
 * position matchIndex out to indexOfSubCollection_startingAt_ifAbsent as its answer.
 */
package smalltalk.collection;

import smalltalk.behavior.MethodExit;
import smalltalk.behavior.Object;
import smalltalk.behavior.ZeroArgumentBlock;

class MatchFound extends ZeroArgumentBlock {
    private final RunStep runStep;

    MatchFound(RunStep runStep) {
        super();
        this.runStep = runStep;
    }

    public Object value() {
        throw new MethodExit("SequenceableCollection.indexOfSubCollection_startingAt_ifAbsent",
                runStep.matchRun.matchStep.search.matchIndex);
    }
}
