/*
 * Comparison protocol for ordered values: ordering tests, the between_and range check and max or
 * min, each taking a Magnitude argument.
 */
package org.melmemex.smalltalk;

public interface Magnitude extends Object {
	boolean $class = true;

	Boolean					$lessEqual(Magnitude aMagnitude);
	Boolean					$moreThan(Magnitude aMagnitude);
	Boolean					$moreEqual(Magnitude aMagnitude);
	Boolean					between_and(Magnitude min, Magnitude max);
	Magnitude				max(Magnitude aMagnitude);
	Magnitude				min(Magnitude aMagnitude);

	interface			mClass extends	Object.mClass {
	}
}
