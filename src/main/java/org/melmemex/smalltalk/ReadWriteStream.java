/*
 * Combines ReadStream and WriteStream on both the instance and class side.
 */
package org.melmemex.smalltalk;

public interface ReadWriteStream extends ReadStream, WriteStream {
	boolean $class = true;

	interface			mClass extends		ReadStream.mClass, WriteStream.mClass {
	}
}
