/*
 * Holds an integer as a long. Number's arithmetic keeps answering LongIntegers once either operand
 * is one, even for small results.
 */
package smalltalk.magnitude;

import smalltalk.behavior.Behavior;

/**
 * A long: what SmallInteger arithmetic answers when the result does not fit an int.
 */
public class LongInteger extends Integer {
    static Class longIntegerClass;
    public static final LongInteger.mClass $class = new LongInteger.mClass(longIntegerClass == null ?
        (longIntegerClass = classForName("smalltalk.magnitude.LongInteger")) :
        longIntegerClass);

    /**
     * The value is final, so arithmetic always answers new LongIntegers.
     */
    protected final long value;

    public LongInteger(long value) {
        this.value = value;
    }

    public Behavior $class() {
        return $class;
    }

    public int primitiveInteger() {
        // Narrowing keeps the low 32 bits: 4294967297 gives 1.
        return (int) value;
    }

    public long primitiveLong() {
        return value;
    }

    public static class mClass extends Integer.mClass {
        protected mClass(Class classObject) {
            super(classObject);
        }
    }
}
