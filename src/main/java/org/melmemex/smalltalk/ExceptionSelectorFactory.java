/*
 * Puts $append and handles on the class side, letting an exception class itself act as a selector.
 */
package org.melmemex.smalltalk;

public interface ExceptionSelectorFactory extends ExceptionSelector {
	boolean $class = true;

	interface			mClass extends		ExceptionSelector.mClass {
		ExceptionSet			$append(ExceptionSelector aExceptionSelector);
		Boolean 				handles(ExceptionDescription anException);
	}
}
