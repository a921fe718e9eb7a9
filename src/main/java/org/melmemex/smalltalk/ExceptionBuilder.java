/*
 * Adds a messageText setter that answers the ExceptionBuilder, on top of describing and signaling.
 */
package org.melmemex.smalltalk;

public interface ExceptionBuilder extends ExceptionDescription, ExceptionSignaler {
	boolean $class = true;

	ExceptionBuilder		messageText(ReadableString messageText);

	interface			mClass extends	ExceptionDescription.mClass, ExceptionSignaler.mClass {
	}
}
