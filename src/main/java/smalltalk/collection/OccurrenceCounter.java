/*
 * Loop body of occurrencesOf: for one index it sends $equal to the sought object with the element
 * there, and on a true answer TallyIncrement adds one to the shared tally.
 */
package smalltalk.collection;

import smalltalk.behavior.Object;
import smalltalk.behavior.OneArgumentBlock;

class OccurrenceCounter extends OneArgumentBlock {
    final OccurrencesOf occurrencesOf;

    OccurrenceCounter(OccurrencesOf occurrencesOf) {
        super();
        this.occurrencesOf = occurrencesOf;
    }

    public Object value(final Object index) {
        return Object.primitive.booleanFrom(occurrencesOf.anObject.$equal(occurrencesOf.collection.at(index))) ?
                new TallyIncrement(this).value() :
                Object.primitive.literalNil();
    }
}
