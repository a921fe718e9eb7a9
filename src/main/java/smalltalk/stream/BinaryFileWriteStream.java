/*
 * Writes bytes to a random access file. nextPut writes one SmallInteger element as a single byte.
 * nextPutAll writes a ByteArray's bytes in one call, and for any other collection it feeds each
 * element through nextPut. An IOException is turned into the result of fileError instead of
 * escaping. The metaclass's on: wraps an already opened file in a new instance.
 */
package smalltalk.stream;

import java.io.IOException;
import java.io.RandomAccessFile;

import smalltalk.behavior.Behavior;
import smalltalk.behavior.MethodExit;
import smalltalk.behavior.Object;
import smalltalk.behavior.OneArgumentBlock;
import smalltalk.behavior.ZeroArgumentBlock;
import smalltalk.collection.ByteArray;
import smalltalk.magnitude.SmallInteger;

public class BinaryFileWriteStream extends FileWriteStream {

	// Meta-class
	static Class binaryFileWriteStreamClass;
	public static final BinaryFileWriteStream.mClass $class =
		new BinaryFileWriteStream.mClass(
			binaryFileWriteStreamClass == null ?
			(binaryFileWriteStreamClass = loadClass("smalltalk.stream.BinaryFileWriteStream")) :
		    binaryFileWriteStreamClass
		);

public Behavior $class() {
	return $class;
}


// Constructors
protected BinaryFileWriteStream(final RandomAccessFile file) {
	super(file);
}


// Access
public Object next(final Object number) {
// A non-Integer argument fails the cast with a ClassCastException before nextBytes is reached.
return nextBytes(((smalltalk.magnitude.Integer)number).asSmallInteger());
}

public Object nextPut(final Object anObject) {
new ZeroArgumentBlock() {
	public Object value() {
	    try {
// Elements must be SmallIntegers; writeByte keeps only the low 8 bits, so 256 writes 0 and -1
// writes 255. A write error signals an Error.
file.writeByte(((SmallInteger)anObject).primitiveInteger());
return primitive.literalNil();	} catch(final IOException exception) {
		return fileError(exception);	}
	}
}.value();
// The block's answer is discarded, so the stream itself is answered even after fileError.
return this;
}

public Object nextPutAll(final ByteArray aCollection) {
new ZeroArgumentBlock() {
	public Object value() {
	    try {
// The whole backing byte array goes out in one write, without a per-element cast or truncation.
file.write(aCollection.primitiveContents());
return primitive.literalNil();	} catch(final IOException exception) {
		return fileError(exception);	}
	}
}.value();
return this;
}

public Object nextPutAll(final Object aCollection) {
try {
new ZeroArgumentBlock() {
	public Object value() {
	    try {
// A ByteArray takes the bulk path and its answer leaves through MethodExit. Any other collection
// fails the cast and drops into the loop below, where each element must itself be a SmallInteger.
throw new MethodExit("BinaryFileWriteStream.nextPutAll", BinaryFileWriteStream.this.nextPutAll((ByteArray)aCollection));	} catch(final ClassCastException exception) {
		aCollection.$do(new OneArgumentBlock() {
	public Object value(final Object each) {
		return BinaryFileWriteStream.this.nextPut(each);	}
});
return primitive.literalNil();	}
	}
}.value();
// Reached only after the element loop, so that path also answers the stream.
throw new MethodExit("BinaryFileWriteStream.nextPutAll",this);
} catch (MethodExit mExit) {
   // exitOn with this method's own tag unwraps whichever answer the block threw.
   return mExit.exitOn("BinaryFileWriteStream.nextPutAll");
}
}



// Automatic (do not modify)
static Class loadClass(final String name) {
	try {
		return Class.forName(name);
	} catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage());  }
}




// MetaClass
public static class mClass extends FileWriteStream.mClass {
	protected mClass(final Class javaClass) {
		super(javaClass);
	}

	protected Object on(final RandomAccessFile file) {
		return new BinaryFileWriteStream(file);
	}

}
}
