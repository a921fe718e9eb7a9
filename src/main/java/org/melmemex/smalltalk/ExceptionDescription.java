/*
 * Queries describing an exception; messageText answers Object while description answers
 * ReadableString.
 */
package org.melmemex.smalltalk;

public interface ExceptionDescription extends Object {
	boolean $class = true;

	ReadableString 					description();
	Object 					messageText();
	Object					tag();
	Object		 			defaultAction();
	Boolean					isResumable();

	interface			mClass extends		Object.mClass {
	}
}
