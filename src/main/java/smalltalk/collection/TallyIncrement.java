/*
 * Adds one to the tally held by the OccurrencesOf that its counter belongs to, and answers the new
 * count.
 */
package smalltalk.collection;

import smalltalk.behavior.Object;
import smalltalk.behavior.ZeroArgumentBlock;

class TallyIncrement extends ZeroArgumentBlock {
    private final OccurrenceCounter counter;

    TallyIncrement(OccurrenceCounter counter) {
        super();
        this.counter = counter;
    }

    public Object value() {
        return counter.occurrencesOf.tally =
                counter.occurrencesOf.tally.perform_with("+", Object.primitive.IntegerFrom(1));
    }
}
