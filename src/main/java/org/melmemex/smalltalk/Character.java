/*
 * Character queries and case conversion, with class-side constructors for a code point and for the
 * whitespace characters cr, lf, space and tab.
 */
package org.melmemex.smalltalk;

public interface Character extends Object {
	boolean $class = true;

	Character				asLowercase();
	String					asString();
	Character				asUppercase();
	Integer					codePoint();
	Boolean					isAlphaNumeric();
	Boolean					isDigit();
	Boolean					isLetter();
	Boolean					isLowercase();
	Boolean					isUppercase();

	interface			mClass extends	Object.mClass {
		Character				codePoint(Integer codePoint);
		Character				cr();
		Character				lf();
		Character				space();
		Character				tab();
	}
}
