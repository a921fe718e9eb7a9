/*
 * Declares no members; it joins PuttableStream and SequencedStream on both the instance and class
 * sides.
 */
package org.melmemex.smalltalk;

/**
 * A sequenced stream that elements are written to.
 */
public interface WriteStream extends PuttableStream, SequencedStream {
	boolean $class = true;

	interface			mClass extends		PuttableStream.mClass, SequencedStream.mClass {
	}
}
