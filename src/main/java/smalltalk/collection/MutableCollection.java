/*
 * Marks the collections written by index through at_put, with an empty class-side interface and a
 * $class flag.
 */
package smalltalk.collection;

import smalltalk.behavior.Object;

/**
 * Collections whose elements are replaced by index.
 */
public interface MutableCollection {
    /**
     * Class-side protocol of mutable collections.
     */
    public interface mClass {
    }

    public final static boolean $class = true;

    public Object at_put(Object index, Object anObject);
}
