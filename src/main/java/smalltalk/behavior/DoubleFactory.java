/*
 * Declares class-side conversions between Java doubles and Smalltalk objects, in both directions.
 */
package smalltalk.behavior;

public interface DoubleFactory {
    public interface mClass {
        public double doubleFrom(Object anObject);

        public Object DoubleFrom(double primitive);
    }

    public final static boolean $class = true;
}
