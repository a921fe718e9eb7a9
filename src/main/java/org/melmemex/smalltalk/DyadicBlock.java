/*
 * Block form of DyadicValuable, adding nothing to it on either side.
 */
package org.melmemex.smalltalk;

public interface DyadicBlock extends DyadicValuable {  
	boolean $class = true;

	interface			mClass extends		DyadicValuable.mClass {
	}
}
