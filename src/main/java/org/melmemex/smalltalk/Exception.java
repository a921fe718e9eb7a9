/*
 * Joins the signaled, building and selector protocols into one exception type, on both the
 * instance and class side.
 */
package org.melmemex.smalltalk;

public interface Exception extends SignaledException, ExceptionBuilder, ExceptionSelectorFactory {
	boolean $class = true;

	interface			mClass extends	SignaledException.mClass, ExceptionBuilder.mClass, ExceptionSelectorFactory.mClass {
	}
}
