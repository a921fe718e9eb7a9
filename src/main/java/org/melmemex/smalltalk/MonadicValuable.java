/*
 * One-argument evaluable; value takes one Any and answers Any.
 */
package org.melmemex.smalltalk;

public interface MonadicValuable extends Valuable {
	boolean $class = true;

	Any						value(Any arg1);

	interface			mClass extends		Valuable.mClass {
	}
}
