/*
 * Reads a sequenceable collection forward. The class-side on: wraps any Collection, and next
 * advances the position inherited from CollectionStream before indexing, so position names the
 * element last answered.
 */
package smalltalk.stream;

import smalltalk.behavior.Behavior;
import smalltalk.behavior.Object;
import smalltalk.collection.Collection;
import smalltalk.collection.SequenceableCollection;
import smalltalk.magnitude.SmallInteger;

/**
 * Answers the elements of a sequenceable collection one by one.
 */
public class ReadStream extends CollectionStream {

	// Meta-class
	static Class readStreamClass;
	public static final ReadStream.mClass $class =
		new ReadStream.mClass(
			readStreamClass == null ?
			(readStreamClass = loadClass("smalltalk.stream.ReadStream")) :
		    readStreamClass
		);

public Behavior $class() {
	return $class;
}


// Constructors
protected ReadStream(final Collection contents) {
	super(contents);
}


// Access
/**
 * Answers nil at the end.
 */
public Object next() {
    // Past the end, next answers nil instead of signaling an error, so a nil element and the end
    // look the same to a caller.
    if (primitive.booleanFrom(atEnd())) {
        return primitive.literalNil();
    }
    // Incrementing first makes indexing 1-based: from position 2, next moves to 3 and answers
    // element 3.
    position = (SmallInteger)position.$plus(primitive.IntegerFrom(1));
    return ((SequenceableCollection)contents).at(position);
}



// Automatic (do not modify)
static Class loadClass(final String name) {
	try {
		return Class.forName(name);
	} catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage());  }
}




// MetaClass
public static class mClass extends CollectionStream.mClass {
	protected mClass(final Class javaClass) {
		super(javaClass);
	}

	/**
	 * A non-Collection argument fails the cast with ClassCastException.
	 */
	public Object on(final Object aCollection) {
		return new ReadStream((Collection)aCollection);
	}

}
}
