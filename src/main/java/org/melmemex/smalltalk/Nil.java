/*
 * Object subtype declaring nothing on either the instance or class side.
 */
package org.melmemex.smalltalk;

public interface Nil extends Object {
	boolean $class = true;

	interface			mClass extends	Object.mClass {
	}
}
