/*
 * Numbers exposing an Integer numerator and denominator; both Integer and Fraction extend it.
 */
package org.melmemex.smalltalk;

public interface Rational extends Number {  
	boolean $class = true;

	Integer					numerator();
	Integer					denominator();

	interface 			mClass extends		Number.mClass {
	}
}
