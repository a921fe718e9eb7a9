/*
 * Numeric protocol: comparison, conversion, arithmetic, rounding, sign tests, and Interval
 * construction and iteration.
 */
package org.melmemex.smalltalk;

public interface Number extends Magnitude {  
	boolean $class = true;

	Boolean					$equal(Number aNumber);
	Boolean					$lessThan(Number aNumber);
	/**
	 * $equal and $moreThan take Number, so they overload rather than override the same-named
	 * Object and Magnitude methods.
	 */
	Boolean					$moreThan(Number aNumber);

	Rational				asFraction();													
	Float					asFloat();														
	Float					asFloatE();													
	Float					asFloatD();													
	Integer					asInteger();													
	ScaledDecimal			asScaledDecimal(Integer scale);									
	
	Number					$plus(Number aNumber);												
	Number					$minus(Number aNumber);											
	Number					$times(Number aNumber);											
	Number					$dividedBy(Number aNumber);										
	Integer					$idiv(Number aNumber);												
	Number					$imod(Number aNumber);												
	Number					abs();																
	Number					fractionPart();												
	Number					integerPart();												
	Number					negated();													
	Number					reciprocal();													
	
	Integer					quo(Number aNumber);
	Number					rem(Number aNumber);
	Number					raisedTo(Number aNumber);										
	Number					raisedToInteger(Integer anInteger);							
	Integer					sign();														
	Number					sqrt();														
	Number					squared();														
	
	/**
	 * These four answer Integer, while truncatedTo and roundTo answer Number: 2.3 roundTo 0.5
	 * answers 2.5, which is not a whole number.
	 */
	Integer					ceiling();													
	Integer					floor();														
	Integer					truncated();													
	Number					truncatedTo(Number arg);											
	Integer					rounded();													
	Number					roundTo(Number arg);											
	
	Boolean					negative();													
	Boolean					positive();													
	Boolean					strictlyPositive();											
	
	/**
	 * to and to_by answer an Interval; to_do and to_by_do run the block for each value, so 1 to_do
	 * 3 calls it with 1, 2 and 3.
	 */
	Interval				to(Number stop);
	Interval				to_by(Number stop, Number step);
	Object					to_by_do(Number stop, Number step, MonadicBlock block);
	Object					to_do(Number stop, MonadicBlock block);

	interface 			mClass extends		Magnitude.mClass {
	}
}
