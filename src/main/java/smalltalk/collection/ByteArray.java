/*
 * Keeps bytes in a Java byte array and converts them at the boundary. Reads widen a signed byte to
 * 0..255, and writes narrow a Number to its low eight bits. Indices go through the inherited
 * one-based checks.
 */
package smalltalk.collection;

import smalltalk.behavior.Behavior;
import smalltalk.behavior.Object;
import smalltalk.behavior.ZeroArgumentBlock;
import smalltalk.magnitude.Number;

/**
 * Bytes, read and written as SmallIntegers from 0 to 255.
 */
public class ByteArray extends ArrayedCollection {
    static Class byteArrayClass;

    public static final ByteArray.mClass $class = new ByteArray.mClass(byteArrayClass == null ?
        (byteArrayClass = classForName("smalltalk.collection.ByteArray")) :
        byteArrayClass);

    protected byte[] contents;

    protected ByteArray(byte[] contents) {
        this.contents = contents;
    }

    public Behavior $class() {
        return $class;
    }

    /**
     * The live backing array.
     */
    public byte[] primitiveContents() {
        return contents;
    }

    public Object size() {
        return Object.primitive.IntegerFrom(contents.length);
    }

    public Object at_ifAbsent(Object index, ZeroArgumentBlock exceptionBlock) {
        // Masking with 0xFF undoes sign extension, so a stored -1 reads back as 255.
        return Object.primitive.IntegerFrom(contents[checkIndex_ifAbsent(index, exceptionBlock)] & 0xFF);
    }

    public Object at_put(Object index, Object aByte) {
        // The cast keeps only the low eight bits, so 256 is stored as 0 and 255 is stored as -1.
        contents[checkIndex(index)] = (byte) ((Number) aByte).primitiveInteger();
        return aByte;
    }

    public static class mClass extends ArrayedCollection.mClass {
        protected mClass(Class javaClass) {
            super(javaClass);
        }

        public Object $new() {
            return $new(Object.primitive.IntegerFrom(0));
        }

        public Object $new(Object size) {
            // The size must be a Number; new: 3 gives three zero bytes.
            return new ByteArray(new byte[((Number) size).primitiveInteger()]);
        }
    }
}
