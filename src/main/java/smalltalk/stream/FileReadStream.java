/*
 * Class side of read streams over a RandomAccessFile: read hands the file name to FileStream's
 * open with mode r. open opens the file and passes it to on to make the stream.
 */
package smalltalk.stream;

import java.io.RandomAccessFile;

import smalltalk.behavior.Behavior;
import smalltalk.behavior.Object;

/**
 * A stream that reads a file.
 */
abstract public class FileReadStream extends FileStream {

	// Meta-class
	static Class fileReadStreamClass;
	public static final FileReadStream.mClass $class =
		new FileReadStream.mClass(
			fileReadStreamClass == null ?
			(fileReadStreamClass = loadClass("smalltalk.stream.FileReadStream")) :
		    fileReadStreamClass
		);

public Behavior $class() {
	return $class;
}


// Constructors
protected FileReadStream(final RandomAccessFile file) {
	super(file);
}



// Automatic (do not modify)
static Class loadClass(final String name) {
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
	 * Opens the named file for reading, from its start.
	 */
	public Object read(final Object fileName) {
		// With mode r, a missing file fails with an IOException, which open reports as an Error;
		// the file is never created or emptied.
		return open(fileName, "r");
	}

}
}
