/*
 * Checks the rest of a candidate match after its first element: index starts at 2, and RunStep
 * advances it for as long as RunMatches holds.
 */
package smalltalk.collection;

import smalltalk.behavior.Object;
import smalltalk.behavior.ZeroArgumentBlock;

class MatchRun extends ZeroArgumentBlock {
    final MatchStep matchStep;
    Object index;

    MatchRun(MatchStep matchStep) {
        super();
        this.matchStep = matchStep;
    }

    public Object value() {
        index = Object.primitive.IntegerFrom(2);
        return new RunMatches(this).whileTrue(new RunStep(this));
    }
}
