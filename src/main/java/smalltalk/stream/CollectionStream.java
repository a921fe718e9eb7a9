/*
 * Streams over an in-memory collection by keeping a SmallInteger index into it, starting at 0.
 * atEnd compares that index with the collection's size. close and setToEnd move the index to the
 * size, and reset moves it back to 0.
 */
package smalltalk.stream;

import smalltalk.behavior.Behavior;
import smalltalk.behavior.Object;
import smalltalk.collection.Collection;
import smalltalk.magnitude.SmallInteger;

abstract public class CollectionStream extends PositionableStream {
	protected Collection contents;
	protected SmallInteger position;

	// Meta-class
	static Class collectionStreamClass;
	public static final CollectionStream.mClass $class =
		new CollectionStream.mClass(
			collectionStreamClass == null ?
			(collectionStreamClass = loadClass("smalltalk.stream.CollectionStream")) :
		    collectionStreamClass
		);

public Behavior $class() {
	return $class;
}


// Constructors
protected CollectionStream(final Collection contents) {
	this.contents = contents;
	position = (SmallInteger)primitive.IntegerFrom(0);
}


// Access
public Object contents() {
    return contents;
}

// Testing
public Object atEnd() {
    // An index equal to the size means every element has been passed; for example, size 3 and
    // position 3 answers true.
    return position.$equal(contents.size());
}

public Object isEmpty() {
    return contents.isEmpty();
}


// Positioning
public Object close() {
    return setToEnd();
}

public Object position() {
    return position;
}

public Object position(final Object number) {
    // No range check is made, and an argument that is not a SmallInteger fails the cast.
    position = (SmallInteger)number;
    return this;
}

public Object reset() {
    position(primitive.IntegerFrom(0));
    return this;
}

public Object setToEnd() {
    // The size is assumed to come back as a SmallInteger, which the cast requires.
    this.position = (SmallInteger)contents.size();
    return this;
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

}
}
