/*
 * A double held as a Number; any arithmetic with a Float operand answers a Float.
 */
package smalltalk.magnitude;

import smalltalk.behavior.Behavior;
import smalltalk.behavior.Object;

/**
 * A double.
 */
public class Float extends Number {
    static Class floatClass;
    public static final Float.mClass $class = new Float.mClass(floatClass == null ?
        (floatClass = classForName("smalltalk.magnitude.Float")) :
        floatClass);

    protected final double value;

    public Float(double value) {
        this.value = value;
    }

    public Behavior $class() {
        return $class;
    }

    public int primitiveInteger() {
        // The cast truncates toward zero: 2.7 gives 2 and -2.7 gives -2.
        return (int) value;
    }

    public long primitiveLong() {
        return (long) value;
    }

    public double primitiveDouble() {
        return value;
    }

    public Object printString() {
        // Overrides Number's printString, which prints only the whole part, so 3.5 prints as 3.5
        // here rather than 3.
        return primitive.StringFrom(java.lang.Double.toString(value));
    }

    public static class mClass extends Number.mClass {
        protected mClass(Class classObject) {
            super(classObject);
        }
    }
}
