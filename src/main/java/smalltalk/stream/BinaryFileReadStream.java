package smalltalk.stream;

import java.io.EOFException;
import java.io.IOException;
import java.io.RandomAccessFile;

import smalltalk.behavior.Behavior;
import smalltalk.behavior.MethodExit;
import smalltalk.behavior.Object;
import smalltalk.behavior.OneArgumentBlock;
import smalltalk.behavior.ZeroArgumentBlock;

/**
 * Byte-oriented read stream: each element is a SmallInteger from 0 to 255, not a character.
 */
public class BinaryFileReadStream extends FileReadStream {

	// Meta-class
	static Class binaryFileReadStreamClass;
	public static final BinaryFileReadStream.mClass $class =
		new BinaryFileReadStream.mClass(
			binaryFileReadStreamClass == null ?
			(binaryFileReadStreamClass = loadClass("smalltalk.stream.BinaryFileReadStream")) :
		    binaryFileReadStreamClass
		);

public Behavior $class() {
	return $class;
}


// Constructors
protected BinaryFileReadStream(final RandomAccessFile file) {
	super(file);
}


// Access
public Object next() {
	try {
new ZeroArgumentBlock() {
	public Object value() {
	    try {
	// MethodExit carries the answer out of the block; the end of the file answers nil, as a
	// ReadStream does, and any other IOException signals an Error.
	throw new MethodExit("BinaryFileReadStream.next", primitive.IntegerFrom(file.readUnsignedByte()));	} catch(final EOFException exception) {
		throw new MethodExit("BinaryFileReadStream.next", primitive.literalNil());	} catch(final IOException exception) {
		throw new MethodExit("BinaryFileReadStream.next", fileError(exception));	}
	}
}.value();
throw new MethodExit("BinaryFileReadStream.next", this);
} catch (MethodExit mExit) {
   return mExit.exitOn("BinaryFileReadStream.next");
}
}

public Object next(final Object number) {
return nextBytes(((smalltalk.magnitude.Integer)number).asSmallInteger());
}


// Accessing
public Object nextLine() {
// Always answers a new empty String without reading from the file.
return smalltalk.collection.String.$class.$new();
}

public Object upTo(final Object anObject) {
try {
return new ZeroArgumentBlock() {
	Object position;

	public Object value() {
position = BinaryFileReadStream.this.position();
// A MethodExit thrown from the match block ends the $do at the first equal element.
BinaryFileReadStream.this.$do(new OneArgumentBlock() {
	public Object value(final Object each) {
		return primitive.booleanFrom(each.$equal(anObject)) ? new ZeroArgumentBlock() {
	Object result;
	Object count;

	public Object value() {
// Example: start 10, match at 13; after $do the position is 14, so 14-10-1 = 3 bytes are read, and
// the skip lands past the match at 14. The count is taken before the rewind.
count = BinaryFileReadStream.this.position().perform_with("-",position).perform_with("-",primitive.IntegerFrom(1));
BinaryFileReadStream.this.position(position);
this.result = BinaryFileReadStream.this.next(count);
BinaryFileReadStream.this.skip(primitive.IntegerFrom(1));
throw new MethodExit("BinaryFileReadStream.upTo",result);	}
}.value() : primitive.literalNil();	}
});
// No match: rewind and answer everything from the start position to the end of the file.
BinaryFileReadStream.this.position(position);
throw new MethodExit("BinaryFileReadStream.upTo", BinaryFileReadStream.this.next(BinaryFileReadStream.this.length().perform_with("-",position)));	}
}.value();
} catch (MethodExit mExit) {
   return mExit.exitOn("BinaryFileReadStream.upTo");
}
}



// Automatic (do not modify)
static Class loadClass(final String name) {
	try {
		return Class.forName(name);
	} catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage());  }
}




// MetaClass
public static class mClass extends FileReadStream.mClass {
	protected mClass(final Class javaClass) {
		super(javaClass);
	}

	protected Object on(final RandomAccessFile file) {
		return new BinaryFileReadStream(file);
	}

}
}
