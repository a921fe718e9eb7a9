/*
 * Adds nothing to ExceptionDescription; its mClass likewise only extends ExceptionDescription's
 * class-side interface.
 */
package org.melmemex.smalltalk;

/**
 * An exception that has been signaled, as a handler block receives it.
 */
public interface SignaledException extends ExceptionDescription {
	boolean $class = true;

	interface			mClass extends		ExceptionDescription.mClass {
	}
}
