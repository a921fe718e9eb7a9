/*
 * Declares no members; it extends Object, with a nested mClass under Object's class side.
 */
package org.melmemex.smalltalk;

/**
 * The protocol that the niladic, monadic and dyadic valuables share.
 */
public interface Valuable extends Object {
	boolean $class = true;

	interface			mClass extends		Object.mClass {
	}
}
