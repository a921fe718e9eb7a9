/*
 * Writes into a collection by position. nextPut: replaces a full collection with a longer
 * concatenated one and then stores at the next index. contents copies out only the written prefix.
 * Both fields come from CollectionStream.
 */
package smalltalk.stream;

import smalltalk.behavior.Behavior;
import smalltalk.behavior.Object;
import smalltalk.collection.Collection;
import smalltalk.collection.SequenceableCollection;
import smalltalk.magnitude.SmallInteger;

/**
 * Writes over a collection from its start, growing it when it is full; contents answers what was
 * written.
 */
public class WriteStream extends CollectionStream {

	// Meta-class
	static Class writeStreamClass;
	public static final WriteStream.mClass $class =
		new WriteStream.mClass(
			writeStreamClass == null ?
			(writeStreamClass = loadClass("smalltalk.stream.WriteStream")) :
		    writeStreamClass
		);

public Behavior $class() {
	return $class;
}


// Constructors
protected WriteStream(final Collection contents) {
	super(contents);
}


// Access
public Object contents() {
    // Copies elements 1 to position, so spare capacity after the last write is never answered.
    return ((SequenceableCollection)contents).copyFrom_to(primitive.IntegerFrom(1), position);
}

/**
 * A full collection is replaced by one twice its size (at least 8) that begins with it.
 */
public Object nextPut(final Object anObject) {
    if (primitive.booleanFrom(position.$moreEqual(contents.size()))) {
        // The old collection is followed by a new one of the same species, sized the larger of
        // position and 8. A full stream of 10 grows to 20, and an empty one grows to 8.
        contents = (Collection)contents.perform_with(",", contents.species().$new(primitive.IntegerFrom(Math.max(position.primitiveInteger(), 8))));
    }
    position = (SmallInteger)position.$plus(primitive.IntegerFrom(1));
    // Storing after the increment keeps position equal to the index of the last element written.
    contents.perform_with_with("at:put:", position, anObject);
    return anObject;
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

	public Object on(final Object aCollection) {
		return new WriteStream((Collection)aCollection);
	}

}
}
