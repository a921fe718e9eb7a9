/*
 * Arithmetic, sign tests and field access, with class-side constructors and a zero value.
 */
package org.melmemex.smalltalk;

/**
 Duration represents an interval of time.
**/
public interface Duration extends Magnitude {  
	boolean $class = true;

	Integer					days();
	Integer					hours();
	Integer					minutes();
	/**
	 * seconds answers only the seconds field while asSeconds answers the whole span, so one day
	 * and 5 seconds gives 5 and 86405.
	 */
	Number					seconds();
	Number					asSeconds();
	ReadableString					printString();
	Duration				$plus(Duration aDuration);
	Duration				$minus(Duration aDuration);
	Duration				$times(Duration aDuration);
	Duration				$dividedBy(Duration aDuration);
	Duration				abs();
	Duration				negated();
	Boolean					negative();
	Boolean					positive();
	
	interface			mClass extends		Magnitude.mClass {
		Duration				days_hours_minutes_seconds(Integer days, Integer hours, Integer minutes, Number seconds);
		Duration				seconds(Number seconds);
		Duration				zero();
	}
}
