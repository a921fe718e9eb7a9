/*
 * Builds stream behavior on three abstract primitives that subclasses supply: atEnd, position and
 * position:. skip: and do: use only those and next, which is reached through perform because it is
 * not declared here. Any subclass that answers next and keeps atEnd accurate gets both methods.
 */
package smalltalk.stream;

import smalltalk.behavior.Behavior;
import smalltalk.behavior.Object;
import smalltalk.behavior.OneArgumentBlock;

/**
 * What the streams over collections and files share: a position that can be read and set.
 */
abstract public class PositionableStream extends Object {

	// Meta-class
	static Class positionableStreamClass;
	public static final PositionableStream.mClass $class =
		new PositionableStream.mClass(
			positionableStreamClass == null ?
			(positionableStreamClass = loadClass("smalltalk.stream.PositionableStream")) :
		    positionableStreamClass
		);

public Behavior $class() {
	return $class;
}


// Testing
abstract public Object atEnd();


// Positioning
abstract public Object position();

abstract public Object position(final Object number);

public Object skip(final Object number) {
    // Moves relative to the current position: at position 3, skip: 2 sends 3 + 2 and then sets
    // position 5.
    return position(position().perform_with("+", number));
}


// Enumerating
/**
 * Hands aBlock each element that next answers, until the end.
 */
public Object $do(final OneArgumentBlock aBlock) {
    // The loop ends only when atEnd answers true, so a next that failed to advance would loop
    // forever.
    while (!primitive.booleanFrom(atEnd())) {
        aBlock.value(perform("next"));
    }
    // Answers the stream itself, not the block's last value.
    return this;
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

}
}
