/*
 * Zero-argument evaluable plus looping, where whileTrue and whileFalse repeat with or without a
 * body NiladicValuable.
 */
package org.melmemex.smalltalk;

public interface NiladicValuable extends Valuable {
	boolean $class = true;

	Any							value();
	Object						whileFalse();
	Object						whileFalse(NiladicValuable body);
	Object						whileTrue();
	Object						whileTrue(NiladicValuable body);

	interface			mClass extends		Valuable.mClass {
	}
}
