/*
 * Same $append and handles as ExceptionSelectorFactory, but declared on instances rather than the
 * class side.
 */
package org.melmemex.smalltalk;

public interface ExceptionSelectorInstance extends ExceptionSelector {
	boolean $class = true;

	ExceptionSet			$append(ExceptionSelector aExceptionSelector);
	Boolean 				handles(ExceptionDescription anException);

	interface			mClass extends		ExceptionSelector.mClass {
	}
}
