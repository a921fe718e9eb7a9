/*
 * Declares no members; it combines the initializable and extensible collection protocols, on the
 * instance side and the class side alike.
 */
package org.melmemex.smalltalk;

/**
 * An unordered collection that holds each element once.
 */
public interface Set extends InitializableCollection,
							ExtensibleCollection {
	boolean $class = true;

	interface			mClass extends		InitializableCollection.mClass, ExtensibleCollection.mClass {
	}
}
