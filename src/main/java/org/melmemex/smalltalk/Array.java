/*
 * Combines the initializable and sequenced collection protocols and adds no messages of its own.
 */
package org.melmemex.smalltalk;

public interface Array extends	InitializableCollection,
  								SequencedCollection {
	boolean $class = true;

	interface 			mClass extends		InitializableCollection.mClass, SequencedCollection.mClass {
	}
}
