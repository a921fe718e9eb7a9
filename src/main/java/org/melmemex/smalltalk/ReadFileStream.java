/*
 * File stream that also supports the GettableStream reading protocol.
 */
package org.melmemex.smalltalk;

public interface ReadFileStream extends FileStream, GettableStream {
	boolean $class = true;

	interface			mClass extends		FileStream.mClass, GettableStream.mClass {
	}
}
