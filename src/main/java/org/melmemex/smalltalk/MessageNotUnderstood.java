package org.melmemex.smalltalk;

/**
 This exception signals that an attempt was made to send a message to a 
 receiver when the receiver did not define a method for that message.
**/

public interface MessageNotUnderstood extends Error {
	boolean $class = true;

	/**
	 * message holds the selector and arguments of the call that failed.
	 */
	FailedMessage 			message();
	Object  				receiver();

	interface			mClass extends		Error.mClass {
	}
}
