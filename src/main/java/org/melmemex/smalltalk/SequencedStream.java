/*
 * Declares no members; it extends Object, and mClass extends Object's class-side interface.
 */
package org.melmemex.smalltalk;

/**
 * A stream over a sequence of elements, with a position.
 */
public interface SequencedStream extends Object {
	boolean $class = true;

	interface			mClass extends		Object.mClass {
	}
}
