/*
 * Answered by Object.$class(); it queries a class's name and its superclass and subclass
 * hierarchy.
 */
package org.melmemex.smalltalk;

public interface ClassDescription extends Object {
	boolean $class = true;

	Collection				allSubclasses();
	Collection				allSuperclasses();
	Collection				subclasses();
	Object					superclass();
	ReadableString						name();
	
	interface				mClass extends 	Object.mClass {
	}
}
