/*
 * Declares no members; it extends ReadableString, and mClass extends ReadableString's class side.
 */
package org.melmemex.smalltalk;

/**
 * A unique, read-only string.
 */
public interface Symbol extends ReadableString {
	boolean $class = true;

	interface			mClass extends		ReadableString.mClass {
	}
}
