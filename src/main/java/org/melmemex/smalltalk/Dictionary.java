/*
 * Dictionary type that adds nothing to AbstractDictionary on either the instance or class side.
 */
package org.melmemex.smalltalk;

public interface Dictionary extends AbstractDictionary {
	boolean $class = true;

	interface			mClass extends AbstractDictionary.mClass {
	}
}
