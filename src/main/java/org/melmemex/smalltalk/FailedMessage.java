package org.melmemex.smalltalk;

/**
 Represents a Message that could not be handled by an object at runtime.
 
 It is used by the argument to the message doesNotUnderstand.
**/
public interface FailedMessage extends  Object {
	boolean $class = true;

	/**
	 * The arguments come as a readable sequence, paired with the selector that was sent.
	 */
	SequencedReadableCollection					arguments();
	Selector				selector();

	interface			mClass extends		Object.mClass {
	}
}
