/*
 * Marker type accepted by NiladicBlock.on_do; it declares no messages itself.
 */
package org.melmemex.smalltalk;

public interface ExceptionSelector extends Object {
	boolean $class = true;

	interface			mClass extends		Object.mClass {
	}
}
