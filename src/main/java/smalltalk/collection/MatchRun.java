package smalltalk.collection;

import smalltalk.behavior.Object;
import smalltalk.behavior.ZeroArgumentBlock;
import smalltalk.magnitude.SmallInteger;

/**
 * Compares positions 2..subSize, since MatchStep already checked position 1. subSize is at least 2
 * here.
 */
class MatchRun extends ZeroArgumentBlock {
    final MatchStep matchStep;
    Object index;

    MatchRun(MatchStep matchStep) {
        super();
        this.matchStep = matchStep;
    }

    public Object value() {
        index = (SmallInteger) Object.primitive.IntegerFrom(2);
        return new RunMatches(this).whileTrue(new RunStep(this));
    }
}
