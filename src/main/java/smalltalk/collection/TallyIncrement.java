package smalltalk.collection;

import smalltalk.behavior.Object;
import smalltalk.behavior.ZeroArgumentBlock;
import smalltalk.magnitude.SmallInteger;

/**
 * Adds one to the shared tally and answers the new count.
 */
class TallyIncrement extends ZeroArgumentBlock {
    private final OccurrenceCounter counter;

    TallyIncrement(OccurrenceCounter counter) {
        super();
        this.counter = counter;
    }

    public Object value() {
        return counter.occurrencesOf.tally =
                (Object)counter.occurrencesOf.tally.perform_with("+", (SmallInteger) Object.primitive.IntegerFrom(1));
    }
}
