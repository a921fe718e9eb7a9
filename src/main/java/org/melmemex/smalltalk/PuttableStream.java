/*
 * Writing side of a stream: single objects, whole collections, whitespace characters and flushing.
 */
package org.melmemex.smalltalk;

public interface PuttableStream extends Object {
	boolean $class = true;

	Object					cr();
	Object					space();
	Object					tab();
	Object					flush();
	Object					nextPut(Object anObject);
	Object					nextPutAll(Collection aCollection);

	interface			mClass extends		Object.mClass {
	}
}
