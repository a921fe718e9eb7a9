/*
 * Exception subtype adding no messages, and a sibling of Error.
 */
package org.melmemex.smalltalk;

public interface Notification extends Exception {  
	boolean $class = true;

	interface			mClass extends	Exception.mClass {
	}
}
