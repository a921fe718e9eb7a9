/*
 * Message name passed to perform and respondsTo, and held by FailedMessage.
 */
package org.melmemex.smalltalk;

public interface Selector extends Object {
	boolean $class = true;

	interface			mClass extends	Object.mClass {
	}
}
