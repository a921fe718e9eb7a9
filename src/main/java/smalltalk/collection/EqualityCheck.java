/*
 * Decides SequenceableCollection equality and reports the result only by throwing a MethodExit
 * labelled for $equal, never by returning. It first exits with false when the two species are not
 * identical or the sizes differ. It then walks indices 1 to size through EqualityElementCheck,
 * which exits with false at the first mismatch. Only when every pair matches does it reach the
 * true exit, so two empty collections of one species compare equal.
 */
package smalltalk.collection;

import smalltalk.behavior.MethodExit;
import smalltalk.behavior.Object;
import smalltalk.behavior.ZeroArgumentBlock;
import smalltalk.magnitude.SmallInteger;

class EqualityCheck extends ZeroArgumentBlock {
    final SequenceableCollection collection;
    final Object aCollection;
    Object size;

    EqualityCheck(SequenceableCollection collection, Object aCollection) {
        super();
        this.collection = collection;
        this.aCollection = aCollection;
    }

    public Object value() {
        if (!Object.primitive.booleanFrom(collection.species().$is(aCollection.species()))) {
            new ZeroArgumentBlock() {
                public Object value() {
                    throw new MethodExit("SequenceableCollection.$equal", Object.primitive.literalFalse());
                }
            }.value();
        };
        size = collection.size();
        if (!Object.primitive.booleanFrom(size.$equal(aCollection.perform("size")))) {
            new ZeroArgumentBlock() {
                public Object value() {
                    throw new MethodExit("SequenceableCollection.$equal", Object.primitive.literalFalse());
                }
            }.value();
        };
        ((SmallInteger) Object.primitive.IntegerFrom(1)).to_do(size, new EqualityElementCheck(this));
        throw new MethodExit("SequenceableCollection.$equal", Object.primitive.literalTrue());
    }
}
