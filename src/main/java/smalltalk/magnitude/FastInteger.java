/*
 * A mutable Integer: $incremented changes the value in place and answers the same object, so a
 * counter need not make a new number on each step. Number arithmetic and index checks still read
 * it through primitiveInteger and primitiveLong.
 */
package smalltalk.magnitude;

import smalltalk.behavior.Behavior;

/**
 * A mutable int, counted up in place, that serves as an index like any Integer.
 */
public class FastInteger extends Integer {
    static Class fastIntegerClass;
    public static final FastInteger.mClass $class = new FastInteger.mClass(fastIntegerClass == null ?
        (fastIntegerClass = classForName("smalltalk.magnitude.FastInteger")) :
        fastIntegerClass);

    /**
     * This field is not final, unlike the value fields of the other integer kinds.
     */
    protected int value;

    public FastInteger(int value) {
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

    public FastInteger $incremented(int increment) {
        value += increment;
        return this;
    }

    public static class mClass extends Integer.mClass {
        protected mClass(Class classObject) {
            super(classObject);
        }
    }
}
