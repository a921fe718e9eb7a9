/*
 * Sibling of Dictionary under AbstractDictionary, adding no messages.
 */
package org.melmemex.smalltalk;

public interface IdentityDictionary extends AbstractDictionary {
	boolean $class = true;

	interface			mClass extends AbstractDictionary.mClass {
	}
}
