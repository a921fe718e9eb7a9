/*
 * Number with an Integer scale, as produced by Number.asScaledDecimal.
 */
package org.melmemex.smalltalk;

public interface ScaledDecimal extends Number {  
	boolean $class = true;

	Integer					scale();

	interface 			mClass extends		Number.mClass {
	}
}
