/*
 * Combines the initializable and sequenced collection protocols, declaring nothing else on either
 * side.
 */
package org.melmemex.smalltalk;

public interface ByteArray extends	InitializableCollection,
  									SequencedCollection {
	boolean $class = true;

	interface 			mClass extends		InitializableCollection.mClass, SequencedCollection.mClass {
	}
}
