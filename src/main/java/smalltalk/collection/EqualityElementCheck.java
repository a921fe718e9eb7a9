/*
 * Compares the receiver's element at one index with the argument's element at the same index,
 * sending $equal to the receiver's element; a false answer runs EqualityFailure, which ends the
 * whole comparison.
 */
package smalltalk.collection;

import smalltalk.behavior.Object;
import smalltalk.behavior.OneArgumentBlock;

class EqualityElementCheck extends OneArgumentBlock {
    private final EqualityCheck equalityCheck;

    EqualityElementCheck(EqualityCheck equalityCheck) {
        super();
        this.equalityCheck = equalityCheck;
    }

    public Object value(final Object index) {
        return !Object.primitive.booleanFrom(equalityCheck.collection.at(index).$equal(
                equalityCheck.aCollection.perform_with("at:", index))) ?
                new EqualityFailure(this).value() :
                Object.primitive.literalNil();
    }
}
