/*
 * Signaling with or without message text, declared on both the instance and class side.
 */
package org.melmemex.smalltalk;

public interface ExceptionSignaler extends Object {
	boolean $class = true;

	Object signal();
	Object signal(ReadableString messageText);

	interface			mClass extends	Object.mClass {
		Object signal();
		Object signal(ReadableString messageText);
	}
}
