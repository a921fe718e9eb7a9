/*
 * Growable collection for adding and removing one or many objects, where remove_ifAbsent runs a
 * NiladicValuable when oldObject is not present.
 */
package org.melmemex.smalltalk;

public interface ExtensibleCollection extends	Collection {
	boolean $class = true;

	Object					add(Object newObject);
	Object					addAll(Collection newObjects);
	Object					remove(Object oldObject);
	Object					remove_ifAbsent(Object oldObject, NiladicValuable exceptionBlock);
	Object					removeAll(Collection oldObjects);


	interface			mClass extends		Collection.mClass {
	}
}
