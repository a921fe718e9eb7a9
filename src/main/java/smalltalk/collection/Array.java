/*
 * Wraps a Java Object array as a Smalltalk Array. at_put, at_ifAbsent and $do read and write the
 * backing contents array directly. The nested mClass is the class side. It creates instances
 * either by size, filled with nil, or by adopting a given Java array without copying. It also
 * offers helpers that measure, index and allocate raw Java arrays with zero-based Smalltalk
 * integers. withStrings uses both sides: it reads a Java String array by zero-based position and
 * stores into a new Array through at:put: for indexes 1 to the length. Equality goes through the
 * inherited comparison, with a cast-first path when the argument is an Array.
 */
package smalltalk.collection;

import smalltalk.behavior.ArrayFactory;
import smalltalk.behavior.Behavior;
import smalltalk.behavior.MethodExit;
import smalltalk.behavior.Object;
import smalltalk.behavior.OneArgumentBlock;
import smalltalk.behavior.ZeroArgumentBlock;
import smalltalk.magnitude.SmallInteger;

public class Array
        extends ArrayedCollection
        implements ArrayFactory
{
    /**
     * Resolves the Java class and caches it in arrayClass. Because arrayClass is declared after
     * this field, it is still null when this initializer runs, so classForName is called here.
     */
    public static final smalltalk.collection.Array.mClass $class = new smalltalk.collection.Array.mClass(Array.arrayClass == null ? (Array.arrayClass = classForName("smalltalk.collection.Array")) : Array.arrayClass);

    /**
     * The backing store, whose length is the collection size. When built from a Java array, it is
     * that caller's array itself.
     */
    protected Object[] contents;

    static Class arrayClass;

    public Behavior $class()
    {
        return $class;
    }

    protected Array()
    {
        contents = new Object[0];
    }

    protected Array(smalltalk.magnitude.Number size)
    {
        // The size must answer a non-negative primitiveInteger, or array creation throws
        // NegativeArraySizeException. The elements start as nil.
        contents = new Object[size.primitiveInteger()];
        java.util.Arrays.fill(contents, Object.primitive.literalNil());
    }

    /**
     * Adopts the given Java array as the backing store without copying, so writes through at_put
     * also change the caller's array.
     */
    protected Array(Object[] anArray)
    {
        contents = anArray;
    }

    /**
     * Answers the backing array itself rather than a copy; mClass.arrayFrom relies on this to
     * unwrap an Array.
     */
    public Object[] primitiveContents()
    {
        return contents;
    }

    public Object size()
    {
        return Object.primitive.IntegerFrom(contents.length);
    }

    /**
     * exceptionBlock goes to checkIndex_ifAbsent together with the index, and the int it answers
     * is used directly as the Java array position.
     */
    public Object at_ifAbsent(Object anInteger, ZeroArgumentBlock exceptionBlock)
    {
        int index = checkIndex_ifAbsent(anInteger, exceptionBlock);
        return contents[index];
    }

    /**
     * Answers the stored object rather than the receiver; checkIndex supplies the Java position to
     * write.
     */
    public Object at_put(Object anInteger, Object anObject)
    {
        int index = checkIndex(anInteger);
        contents[index] = anObject;
        return anObject;
    }

    public Object $equal(smalltalk.collection.Array anArray)
    {
        // Compares size and elements with $equal, through EqualityCheck.
        return super.$equal(anArray);
    }

    /**
     * Tries the Array overload first. Inside the block, a successful cast throws a MethodExit
     * carrying that comparison's result, while a ClassCastException makes the block answer nil so
     * execution falls through to super.$equal. Both outcomes leave by a MethodExit labelled
     * Array.$equal, which the catch turns back into the method's answer through exitOn.
     */
    public Object $equal(Object anObject)
    {
        try
        {
            new ZeroArgumentBlock()
            {
                public Object value()
                {
                    try
                    {
                        throw new MethodExit("Array.$equal", Array.this.$equal((Array) anObject));
                    }
                    catch (ClassCastException ex)
                    {
                        return Object.primitive.literalNil();
                    }
                }
            }.value();
            throw new MethodExit("Array.$equal", super.$equal(anObject));
        }
        catch (MethodExit e)
        {
            return e.exitOn("Array.$equal");
        }
    }

    /**
     * The hash comes from the backing Java array object, whose hashCode is identity-based, and not
     * from the elements it holds.
     */
    public int hashCode()
    {
        return primitiveContents().hashCode();
    }

    /**
     * Visits elements from first to last, ignoring what aBlock answers, and answers the receiver.
     */
    public Object $do(OneArgumentBlock aBlock)
    {
        for (int index = 0; index < contents.length; index++)
        {
            Object anObject = contents[index];
            aBlock.value(anObject);
        }
        return this;
    }

    /**
     * Converts a missing class into NoClassDefFoundError, an unchecked error, which a static field
     * initializer is allowed to throw.
     */
    static Class classForName(java.lang.String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex)
        {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Class side of Array: it creates instances and offers primitive Java array helpers keyed by
     * Smalltalk integers.
     */
    public static class mClass
            extends ArrayedCollection.mClass
            implements ArrayFactory.mClass
    {
        protected mClass(Class javaClass)
        {
            super(javaClass);
        }

        public Object ArrayFrom(Object[] elements)
        {
            return withAll(elements);
        }

        /**
         * Unwraps without copying; an argument that is not an Array fails the cast with
         * ClassCastException.
         */
        public Object[] arrayFrom(Object anArray)
        {
            return ((smalltalk.collection.Array) anArray).primitiveContents();
        }

        public Object $new()
        {
            return $new(Object.primitive.IntegerFrom(0));
        }

        /**
         * size must be a Number or the cast fails.
         */
        public Object $new(Object size)
        {
            return new Array((smalltalk.magnitude.Number) size);
        }

        /**
         * Java picks this overload over the inherited withAll(Object) whenever the argument's
         * static type is an Object array, so no copy is made and no at:put: is sent.
         */
        public Object withAll(Object[] elements)
        {
            return new Array(elements);
        }

        /**
         * Converts a Java array of <code>String</code> objects into a Smalltalk array of <code>String</code> objects.
         *
         * @param strings The Java array of <code>String</code> objects.
         * @return The Smalltalk array whose elements correspond to the elements of the input array.
         */
        public Object withStrings(final java.lang.String[] strings)
        {
            return new ZeroArgumentBlock()
            {
                Object size;
                smalltalk.collection.Array result;

                public Object value()
                {
                    // size is a Smalltalk integer, and result starts filled with nil.
                    size = Array.mClass.this.lengthOf(strings);
                    result = (Array) Array.mClass.this.$new(size);
                    ((SmallInteger) Object.primitive.IntegerFrom(1)).to_do(size, new OneArgumentBlock()
                    {
                        java.lang.String aString;

                        public Object value(Object index)
                        {
                            // The loop index runs from 1 to size while the Java array is
                            // zero-based, so index minus 1 is read. For two strings, index 1 reads
                            // strings[0] and index 2 reads strings[1].
                            aString = (java.lang.String) Array.mClass.this.elementAt_from(index.perform_with("-", Object.primitive.IntegerFrom(1)), strings);
                            // Each Java String is converted by StringFrom and stored at the same
                            // loop index through a dynamic at:put: send.
                            result.perform_with_with("at:put:", index, Object.primitive.StringFrom(aString));
                            return Object.primitive.literalNil();
                        }
                    });
                    return result;
                }
            }.value();
        }

        /**
         * Each lengthOf overload answers one element type's Java array length as a Smalltalk
         * integer.
         */
        public Object lengthOf(java.lang.Object[] elements) { return Object.primitive.IntegerFrom(elements.length); }

        public Object lengthOf(byte[] elements) { return Object.primitive.IntegerFrom(elements.length); }

        public Object lengthOf(char[] elements) { return Object.primitive.IntegerFrom(elements.length); }

        public Object lengthOf(int[] elements) { return Object.primitive.IntegerFrom(elements.length); }

        public Object lengthOf(long[] elements) { return Object.primitive.IntegerFrom(elements.length); }

        public Object lengthOf(float[] elements) { return Object.primitive.IntegerFrom(elements.length); }

        public Object lengthOf(double[] elements) { return Object.primitive.IntegerFrom(elements.length); }

        /**
         * The elementAt_from and put_at_in overloads use the index as a zero-based Java position
         * with no shift, unlike at_put. The index must be a SmallInteger or the cast fails, and
         * positions outside 0 to length minus 1 raise ArrayIndexOutOfBoundsException.
         */
        public java.lang.Object elementAt_from(Object anInteger, java.lang.Object[] elements) { return elements[((SmallInteger) anInteger).primitiveInteger()]; }

        public void put_at_in(java.lang.Object anObject, Object anInteger, java.lang.Object[] elements) { elements[((SmallInteger) anInteger).primitiveInteger()] = anObject; }

        public byte elementAt_from(Object anInteger, byte[] elements) { return elements[((SmallInteger) anInteger).primitiveInteger()]; }

        public void put_at_in(byte byteValue, Object anInteger, byte[] elements) { elements[((SmallInteger) anInteger).primitiveInteger()] = byteValue; }

        public char elementAt_from(Object anInteger, char[] elements) { return elements[((SmallInteger) anInteger).primitiveInteger()]; }

        public void put_at_in(char charValue, Object anInteger, char[] elements) { elements[((SmallInteger) anInteger).primitiveInteger()] = charValue; }

        public int elementAt_from(Object anInteger, int[] elements) { return elements[((SmallInteger) anInteger).primitiveInteger()]; }

        public void put_at_in(int intValue, Object anInteger, int[] elements) { elements[((SmallInteger) anInteger).primitiveInteger()] = intValue; }

        public long elementAt_from(Object anInteger, long[] elements) { return elements[((SmallInteger) anInteger).primitiveInteger()]; }

        public void put_at_in(long longValue, Object anInteger, long[] elements) { elements[((SmallInteger) anInteger).primitiveInteger()] = longValue; }

        public float elementAt_from(Object anInteger, float[] elements) { return elements[((SmallInteger) anInteger).primitiveInteger()]; }

        public void put_at_in(float floatValue, Object anInteger, float[] elements) { elements[((SmallInteger) anInteger).primitiveInteger()] = floatValue; }

        public double elementAt_from(Object anInteger, double[] elements) { return elements[((SmallInteger) anInteger).primitiveInteger()]; }

        public void put_at_in(double doubleValue, Object anInteger, double[] elements) { elements[((SmallInteger) anInteger).primitiveInteger()] = doubleValue; }

        /**
         * These allocate Java primitive arrays of the given length, filled with zeros as Java does
         * for new primitive arrays; a negative length raises NegativeArraySizeException.
         */
        public byte[] ofBytes(SmallInteger length) { return new byte[length.primitiveInteger()]; }

        public char[] ofCharacters(SmallInteger length) { return new char[length.primitiveInteger()]; }

        public int[] ofIntegers(SmallInteger length) { return new int[length.primitiveInteger()]; }

        public long[] ofLongs(SmallInteger length) { return new long[length.primitiveInteger()]; }
    }
}
