/*
 * Declares no members; it joins FileStream and PuttableStream on both the instance and class
 * sides.
 */
package org.melmemex.smalltalk;

/**
 * A file stream that elements are written to.
 */
public interface WriteFileStream extends FileStream, PuttableStream {
	boolean $class = true;

	interface			mClass extends		FileStream.mClass, PuttableStream.mClass {
	}
}
