/*
 * Adds no members of its own; it extends SequencedReadableCollection on the instance side and,
 * through mClass, on the class side.
 */
package org.melmemex.smalltalk;

/**
 * A sequenced collection that elements can be removed from.
 */
public interface SequencedContractibleCollection extends SequencedReadableCollection {
	boolean $class = true;

	interface			mClass extends		SequencedReadableCollection.mClass {
	}
}
