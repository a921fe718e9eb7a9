/*
 * Reading side of a stream: single and counted reads, peeking, skipping, line and delimiter reads,
 * and end testing; next(count) and upTo answer sequences, while nextLine answers a string.
 */
package org.melmemex.smalltalk;

public interface GettableStream extends Object {
	boolean $class = true;

	Object					next();
	Object					peek();
	Object					$do(MonadicValuable aBlock);
	SequencedReadableCollection						next(Integer count);
	ReadableString						nextLine();
	Object					skip(Integer count);
	SequencedReadableCollection						upTo(Object endObject);
	Boolean					atEnd();
	Boolean					nextMatchFor(Object anObject);
	Boolean					peekFor(Object anObject);
	Boolean					skipTo(Object anObject);

	interface			mClass extends		Object.mClass {
	}
}
