/*
 * Counts how many elements of a sequenceable collection equal anObject by visiting indices 1 to
 * size with OccurrenceCounter, which bumps the tally field kept here. The tally is reset to 0 on
 * each call; for #(a b a) and a the answer is 2.
 */
package smalltalk.collection;

import smalltalk.behavior.Object;
import smalltalk.behavior.ZeroArgumentBlock;
import smalltalk.magnitude.SmallInteger;

class OccurrencesOf extends ZeroArgumentBlock {
    final SequenceableCollection collection;
    final Object anObject;
    Object tally;

    OccurrencesOf(SequenceableCollection collection, Object anObject) {
        super();
        this.collection = collection;
        this.anObject = anObject;
    }

    public Object value() {
        tally = Object.primitive.IntegerFrom(0);
        ((SmallInteger) Object.primitive.IntegerFrom(1)).to_do(collection.size(), new OccurrenceCounter(this));
        return tally;
    }
}
