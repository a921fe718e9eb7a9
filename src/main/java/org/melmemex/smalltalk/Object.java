/*
 * Root instance protocol: identity and equality, hashing, copying, reflective sends, printing and
 * type tests, with class-side hierarchy queries and $new.
 */
package org.melmemex.smalltalk;

/**
 * Within this package the name Object resolves to this interface, not java.lang.Object, as do
 * Boolean, Integer, Number and Exception.
 */
public interface Object extends Any {
	boolean $class = true;

	ClassDescription		$class();
	Object					yourself();

	Boolean					$equal(Object anObject);
	Boolean					$is(Object anObject);
	Boolean					$notEqual(Object anObject);
	Boolean					$isnt(Object anObject);

	Integer					hash();
	Integer					identityHash();
	Object					copy();
	/**
	 * The perform variants send a Selector with zero to three arguments or with an Array of them.
	 */
	Any						perform_withArguments(Selector selector, Array argArray);
	Any						perform_with_with_with(Selector selector, Any firstArg, Any secondArg, Any thirdArg);
	Any						perform_with_with(Selector selector, Any firstArg, Any secondArg);
	Any						perform_with(Selector selector, Any firstArg);
	Any						perform(Selector selector);

	Object					printOn(PuttableStream aStream);
	ReadableString					printString();
	Object					doesNotUnderstand(FailedMessage aMessage); 
	Object					error(ReadableString errorString);
	
	Boolean					isKindOf(Object aClass);
	Boolean					isMemberOf(Object aClass);
	Boolean					isNil();
	Boolean					notNil();
	Boolean					respondsTo(Selector selector);

	interface 			mClass extends		Any.mClass {
		Collection				allSubclasses();
		Collection				allSuperclasses();
		Collection				subclasses();
		Object					superclass();
		
		Object					$new();
		ReadableString					name();
	}
}
