/*
 * An int-valued Integer, with identity by value and conversions to the other integer kinds.
 */
package smalltalk.magnitude;

import smalltalk.behavior.Behavior;
import smalltalk.behavior.Object;

/**
 * An int. As in Smalltalk, SmallIntegers are immediate: two of one value are identical.
 */
public class SmallInteger extends Integer {
    static Class smallIntegerClass;
    public static final SmallInteger.mClass $class = new SmallInteger.mClass(smallIntegerClass == null ?
        (smallIntegerClass = classForName("smalltalk.magnitude.SmallInteger")) :
        smallIntegerClass);

    protected final int value;

    public SmallInteger(int value) {
        this.value = value;
    }

    public Behavior $class() {
        return $class;
    }

    public int primitiveInteger() {
        return value;
    }

    public long primitiveLong() {
        return value;
    }

    public Object $is(Object anObject) {
        // Answers true for any other SmallInteger of the same value, even when it is a different
        // Java object, which is what makes them act as immediates.
        return primitive.BooleanFrom(anObject instanceof SmallInteger && ((SmallInteger) anObject).value == value);
    }

    public Object asSmallInteger() {
        // The receiver is already the right kind, so no copy is made.
        return this;
    }

    public Object asLongInteger() {
        return new LongInteger(value);
    }

    public FastInteger asFastInteger() {
        // A fresh FastInteger, so counting it up never changes the receiver.
        return new FastInteger(value);
    }

    public static class mClass extends Integer.mClass {
        protected mClass(Class classObject) {
            super(classObject);
        }
    }
}
