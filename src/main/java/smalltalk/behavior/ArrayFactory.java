/*
 * Declares only a class-side protocol, in mClass, for turning Java element arrays into Smalltalk
 * arrays and back again.
 */
package smalltalk.behavior;

public interface ArrayFactory {
    /**
     * Converts between Smalltalk arrays and Java arrays, in both directions.
     */
    public interface mClass {
        public Object ArrayFrom(Object[] elements);

        public Object[] arrayFrom(Object anArray);
    }

    public final static boolean $class = true;
}
