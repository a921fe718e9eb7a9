/*
 * Integer bit manipulation, divisibility, factorial and radix printing on top of Rational.
 */
package org.melmemex.smalltalk;

public interface Integer extends	Rational {  
	boolean $class = true;
	
	/**
	 * With 12 and 10, bitAnd gives 8, bitOr gives 14 and bitXor gives 6.
	 */
	Integer					bitAnd(Integer mask);
	Integer					bitOr(Integer mask);
	Integer					bitXor(Integer mask);
	Integer					bitInvert();
	Integer					bitAt(Integer index);
	Integer					bitAt_put(Integer index, Integer bit);
	Integer					highBit();
	Integer					bitShift(Integer anInteger);										
	Boolean					allMask(Integer mask);												
	Boolean					anyMask(Integer mask);
	Boolean					noMask(Integer mask);																		

	Integer					factorial();										
	/**
	 * For 12 and 18, gcd is 6 and lcm is 36.
	 */
	Integer 				gcd(Integer anInteger);											
	Integer					lcm(Integer anInteger);											
	/**
	 * Writes to a PuttableStream, whereas printStringRadix answers a string instead.
	 */
	Object					printOn_base_showRadix(PuttableStream aStream, Integer base, Boolean showRadix);					
	ReadableString					printStringRadix(Integer base);

	Boolean					even();												
	Boolean					odd();
		
	interface 			mClass extends		Rational.mClass {
	}
}
