/*
 * Sibling of Notification under Exception, adding no messages of its own.
 */
package org.melmemex.smalltalk;

public interface Error extends Exception {
	boolean $class = true;

	interface			mClass extends	Exception.mClass {
	}
}
