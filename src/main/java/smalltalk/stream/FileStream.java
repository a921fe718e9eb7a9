/*
 * Wraps an open RandomAccessFile, whose file pointer is the stream position, and turns the file
 * calls into Smalltalk answers. Every call that can fail catches IOException and routes it through
 * fileError, so failures surface through error with the exception's text. On the class side, open
 * creates the RandomAccessFile and hands it to on, which each concrete stream class supplies.
 */
package smalltalk.stream;

import java.io.IOException;
import java.io.RandomAccessFile;

import smalltalk.behavior.Behavior;
import smalltalk.behavior.Object;
import smalltalk.collection.ByteArray;
import smalltalk.magnitude.Number;

/**
 * What the file streams share: the open file, its position and length, reading bytes and closing.
 * An IOException signals an Error.
 */
abstract public class FileStream extends PositionableStream {
	/**
	 * Positions are zero-based byte offsets from the start of the file, as RandomAccessFile keeps
	 * them.
	 */
	protected RandomAccessFile file;

	// Meta-class
	static Class fileStreamClass;
	public static final FileStream.mClass $class =
		new FileStream.mClass(
			fileStreamClass == null ?
			(fileStreamClass = loadClass("smalltalk.stream.FileStream")) :
		    fileStreamClass
		);

public Behavior $class() {
	return $class;
}


// Constructors
protected FileStream(final RandomAccessFile file) {
	this.file = file;
}


// Access
/**
 * A ByteArray of the next count bytes, or of those left before the end.
 */
public Object nextBytes(final Object count) {
    try {
        // The count is clamped to the bytes left and to at least 0. A length of 10, position 7 and
        // count 5 give 3 bytes, and a negative count gives an empty ByteArray.
        ByteArray bytes = (ByteArray)ByteArray.$class.$new(primitive.IntegerFrom((int)Math.max(0, Math.min(((Number)count).primitiveLong(), file.length() - file.getFilePointer()))));
        // Reads straight into the ByteArray's live backing array and advances the file position by
        // its size.
        file.readFully(bytes.primitiveContents());
        return bytes;
    } catch (final IOException exception) {
        return fileError(exception);
    }
}

public Object length() {
    try {
        return primitive.IntegerFrom((int)file.length());
    } catch (final IOException exception) {
        return fileError(exception);
    }
}


// Testing
public Object atEnd() {
    try {
        // True once the position reaches or passes the length, so seeking past the end also counts
        // as being at the end.
        return primitive.BooleanFrom(file.getFilePointer() >= file.length());
    } catch (final IOException exception) {
        return fileError(exception);
    }
}


// Positioning
public Object position() {
    try {
        return primitive.IntegerFrom((int)file.getFilePointer());
    } catch (final IOException exception) {
        return fileError(exception);
    }
}

public Object position(final Object number) {
    try {
        // seek takes a zero-based offset and does not change the file's length.
        file.seek(((Number)number).primitiveLong());
        return this;
    } catch (final IOException exception) {
        return fileError(exception);
    }
}

public Object close() {
    try {
        file.close();
        return this;
    } catch (final IOException exception) {
        return fileError(exception);
    }
}

protected Object fileError(final IOException exception) {
    return error(primitive.StringFrom(exception.toString()));
}



// Automatic (do not modify)
static Class loadClass(final String name) {
	try {
		return Class.forName(name);
	} catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage());  }
}




// MetaClass
public static class mClass extends PositionableStream.mClass {
	protected mClass(final Class javaClass) {
		super(javaClass);
	}

	/**
	 * Each concrete file stream class answers a stream of its own on the open file.
	 */
	protected Object on(final RandomAccessFile file) {
		return error(primitive.StringFrom(primitiveClass().getName() + " does not open files: a subclass of it does"));
	}

	/**
	 * Opens the named file in the RandomAccessFile mode given; opened for writing ("rw"), it is
	 * created or emptied.
	 */
	protected Object open(final Object fileName, final String mode) {
		try {
			RandomAccessFile file = new RandomAccessFile(((smalltalk.collection.String)fileName).primitiveString(), mode);
			if (mode.equals("rw")) {
				// setLength(0) drops any old contents, so writing starts on an empty file.
				file.setLength(0);
			}
			return on(file);
		} catch (final IOException exception) {
			return error(primitive.StringFrom(exception.toString()));
		}
	}

}
}
