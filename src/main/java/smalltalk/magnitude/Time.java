/*
 * Time offers only class-side behavior here: millisecondsToRun measures a block with the JVM's
 * monotonic nanosecond clock.
 */
package smalltalk.magnitude;

import smalltalk.behavior.Behavior;
import smalltalk.behavior.Object;
import smalltalk.behavior.ZeroArgumentBlock;

public class Time extends smalltalk.behavior.Object {
    static Class timeClass;
    public static final Time.mClass $class = new Time.mClass(timeClass == null ?
        (timeClass = classForName("smalltalk.magnitude.Time")) :
        timeClass);

    public Behavior $class() {
        return $class;
    }

    static Class classForName(java.lang.String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public static class mClass extends smalltalk.behavior.Object.mClass {
        protected mClass(Class classObject) {
            super(classObject);
        }

        /**
         * Evaluates the block and answers the milliseconds it took, as a LongInteger.
         */
        public LongInteger millisecondsToRun(ZeroArgumentBlock aBlock) {
            long start = System.nanoTime();
            aBlock.value();
            // Integer division truncates, so a block taking 2.9 ms answers 2 and one taking under
            // 1 ms answers 0. nanoTime counts from an arbitrary origin, so only the difference of
            // two readings means anything.
            return new LongInteger((System.nanoTime() - start) / 1000000);
        }
    }
}
