/*
 * Gives Smalltalk code console output. Both messages live on the class side, so callers send them
 * to Transcript.$class; each unwraps the argument's Java text and writes it to System.out.
 */
package smalltalk.stream;

import smalltalk.behavior.Behavior;
import smalltalk.behavior.Object;

/**
 * Writes Strings to standard output.
 */
public class Transcript extends Object {

	// Meta-class
	static Class transcriptClass;
	public static final Transcript.mClass $class =
		new Transcript.mClass(
			transcriptClass == null ?
			(transcriptClass = loadClass("smalltalk.stream.Transcript")) :
		    transcriptClass
		);

public Behavior $class() {
	return $class;
}



// Automatic (do not modify)
static Class loadClass(final String name) {
	try {
		return Class.forName(name);
	} catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage());  }
}




// MetaClass
public static class mClass extends Object.mClass {
	protected mClass(final Class javaClass) {
		super(javaClass);
	}

	public Object print(final Object aString) {
		System.out.print(((smalltalk.collection.String)aString).primitiveString());
		// The flush is needed because print adds no line end, and a partial line could otherwise
		// wait in the buffer.
		System.out.flush();
		// Answers the metaclass itself, so further messages can go to the same receiver.
		return this;
	}

	public Object printLine(final Object aString) {
		System.out.println(((smalltalk.collection.String)aString).primitiveString());
		return this;
	}

}
}
