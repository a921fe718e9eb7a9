/*
 * Common base of the integer kinds, giving them a double view built from primitiveLong and a
 * conversion to SmallInteger.
 */
package smalltalk.magnitude;

import smalltalk.behavior.Behavior;
import smalltalk.behavior.Object;

public abstract class Integer extends Number {
    static Class integerClass;
    public static final Integer.mClass $class = new Integer.mClass(integerClass == null ?
        (integerClass = classForName("smalltalk.magnitude.Integer")) :
        integerClass);

    public Behavior $class() {
        return $class;
    }

    public double primitiveDouble() {
        return primitiveLong();
    }

    public Object asSmallInteger() {
        // Goes through primitiveInteger, so a LongInteger beyond int range keeps only its low 32
        // bits.
        return new SmallInteger(primitiveInteger());
    }

    public static class mClass extends Number.mClass {
        protected mClass(Class classObject) {
            super(classObject);
        }
    }
}
