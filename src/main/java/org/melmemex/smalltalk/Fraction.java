/*
 * numerator_denominator is declared to answer Rational rather than Fraction.
 */
package org.melmemex.smalltalk;

public interface Fraction extends Rational {  
	boolean $class = true;

	interface			mClass extends	Rational.mClass {
		Rational				numerator_denominator(Integer numerator, Integer denominator);
	}
}
