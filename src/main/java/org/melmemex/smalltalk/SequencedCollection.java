/*
 * Declares no members: it only places the type under SequencedReadableCollection, with a matching
 * class-side interface mClass.
 */
package org.melmemex.smalltalk;

/**
 * A sequenced collection whose elements can be replaced.
 */
public interface SequencedCollection extends SequencedReadableCollection {
	boolean $class = true;

	interface			mClass extends		SequencedReadableCollection.mClass {
	}
}
