/*
 * Extensible, initializable collection where add_withOccurrences adds newObject count times in one
 * call.
 */
package org.melmemex.smalltalk;

public interface Bag extends	InitializableCollection,
								ExtensibleCollection {
	boolean $class = true;

	Object					add_withOccurrences(Object newObject, Integer count);

	interface			mClass extends		InitializableCollection.mClass, ExtensibleCollection.mClass {
	}
}
