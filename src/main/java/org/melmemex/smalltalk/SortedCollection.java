/*
 * Declares no members of its own; it joins three collection protocols, and its nested mClass joins
 * their three class-side interfaces in the same way.
 */
package org.melmemex.smalltalk;

/**
 * A sequenced collection kept in the order of its sort block.
 */
public interface SortedCollection extends InitializableCollection,
										ExtensibleCollection,
										SequencedContractibleCollection {
	boolean $class = true;

	interface			mClass extends		InitializableCollection.mClass, ExtensibleCollection.mClass, SequencedContractibleCollection.mClass {
	}
}
