/*
 * Gettable, sequenced stream whose class side opens it on a SequencedReadableCollection.
 */
package org.melmemex.smalltalk;

public interface ReadStream extends GettableStream, SequencedStream {
	boolean $class = true;

	interface			mClass extends		GettableStream.mClass, SequencedStream.mClass {
		ReadStream				on(SequencedReadableCollection aCollection);
	}
}
