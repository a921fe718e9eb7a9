/*
 * Declares no members; it sits under Collection, and its nested mClass sits under Collection's
 * class side.
 */
package org.melmemex.smalltalk;

/**
 * A collection whose elements are read in a defined order.
 */
public interface SequencedReadableCollection extends Collection {
	boolean $class = true;

	interface			mClass extends		Collection.mClass {
	}
}
