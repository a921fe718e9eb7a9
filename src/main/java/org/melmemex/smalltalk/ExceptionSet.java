/*
 * Result type of $append; an instance selector adding no messages of its own.
 */
package org.melmemex.smalltalk;

public interface ExceptionSet extends ExceptionSelectorInstance {
	boolean $class = true;

	interface			mClass extends	ExceptionSelectorInstance.mClass {
	}
}
