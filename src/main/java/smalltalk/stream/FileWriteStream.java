/*
 * Adds opening a file for writing to the file stream classes: the class-side write: passes the
 * name and the mode "rw" to the inherited open, and instances report the shared metaclass.
 */
package smalltalk.stream;

import java.io.RandomAccessFile;

import smalltalk.behavior.Behavior;
import smalltalk.behavior.Object;

/**
 * A stream that writes a file.
 */
abstract public class FileWriteStream extends FileStream {

	// Meta-class
	static Class fileWriteStreamClass;
	/**
	 * Built once at class initialization, while fileWriteStreamClass is still null, so loadClass
	 * runs and its result is cached there.
	 */
	public static final FileWriteStream.mClass $class =
		new FileWriteStream.mClass(
			fileWriteStreamClass == null ?
			(fileWriteStreamClass = loadClass("smalltalk.stream.FileWriteStream")) :
		    fileWriteStreamClass
		);

public Behavior $class() {
	return $class;
}


// Constructors
protected FileWriteStream(final RandomAccessFile file) {
	super(file);
}



// Automatic (do not modify)
static Class loadClass(final String name) {
	// A missing class is rethrown as NoClassDefFoundError, an unchecked Error, so the static
	// initializer needs no throws clause.
	try {
		return Class.forName(name);
	} catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage());  }
}




// MetaClass
public static class mClass extends FileStream.mClass {
	protected mClass(final Class javaClass) {
		super(javaClass);
	}

	/**
	 * Creates the named file, or empties it, and opens it for writing.
	 */
	public Object write(final Object fileName) {
		return open(fileName, "rw");
	}

}
}
