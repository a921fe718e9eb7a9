/*
 * Two-argument evaluable; value_value takes both arguments and answers Any.
 */
package org.melmemex.smalltalk;

public interface DyadicValuable extends Valuable {
	boolean $class = true;

	Any						value_value(Any arg1, Any arg2);

	interface			mClass extends		Valuable.mClass {
	}
}
