/*
 * Root of the type hierarchy, declaring no messages on either the instance or class side.
 */
package org.melmemex.smalltalk;

public interface Any {
	boolean $class = true;

	interface			mClass {
	}
}
