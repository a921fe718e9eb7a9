/*
 * Block form of MonadicValuable, adding nothing on either side.
 */
package org.melmemex.smalltalk;

public interface MonadicBlock extends MonadicValuable {  
	boolean $class = true;

	interface			mClass extends		MonadicValuable.mClass {
	}
}
