/*
 * Marks the collections read by one-based index through at_ifAbsent, with an empty class-side
 * interface and a constant $class flag.
 */
package smalltalk.collection;

import smalltalk.behavior.Object;
import smalltalk.behavior.ZeroArgumentBlock;

/**
 * Collections whose elements are read by index.
 */
public interface IndexedCollection {
    /**
     * Class-side protocol of indexed collections.
     */
    public interface mClass {
    }

    public final static boolean $class = true;

    public Object at_ifAbsent(Object index, ZeroArgumentBlock exceptionBlock);
}
