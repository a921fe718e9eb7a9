/*
 * Points in time with calendar, clock and time-zone queries, arithmetic with Duration, and
 * class-side constructors from calendar fields or a day of the year, with or without an offset.
 */
package org.melmemex.smalltalk;

public interface DateAndTime extends  Magnitude {
	boolean $class = true;

	DateAndTime				asLocal();
	DateAndTime				asUTC();
	DateAndTime				$plus(Duration aDuration);
	DateAndTime				$minus(Duration aDuration);
	/**
	 * Overloads the $minus above: subtracting a Duration answers a DateAndTime, while subtracting
	 * another DateAndTime answers the Duration between them; the argument's static type picks the
	 * method.
	 */
	Duration				$minus(DateAndTime arg1);
	Integer					dayOfMonth();
	Integer					dayOfWeek();
	ReadableString					dayOfWeekAbbreviation();
	ReadableString					dayOfWeekName();
	Integer					dayOfYear();
	Boolean					isLeapYear();
	Integer					month();
	ReadableString					monthAbbreviation();
	ReadableString					monthName();
	Integer					year();
	Duration				offset();
	/**
	 * Unlike offset(), this overload answers a DateAndTime carrying the given offset.
	 */
	DateAndTime				offset(Duration offset);
	ReadableString					timeZoneAbbreviation();
	ReadableString					timeZoneName();
	Integer					hour();
	Integer					hour12();
	Integer					hour24();
	ReadableString					meridianAbbreviation();
	Integer					minute();
	/**
	 * Answers Number rather than Integer, so fractional seconds can be carried.
	 */
	Number					second();
	ReadableString					printString();

	interface 			mClass extends		Magnitude.mClass {
		Duration				clockPrecision();
		DateAndTime				year_month_day_hour_minute_second(Integer yearInteger, Integer monthInteger, Integer dayInteger, Integer hourInteger, Integer minuteInteger, Number secondNumber);
		DateAndTime				year_month_day_hour_minute_second_offset(Integer yearInteger, Integer monthInteger, Integer dayInteger, Integer hourInteger, Integer minuteInteger, Number secondNumber, Duration offsetDuration);
		DateAndTime				year_day_hour_minute_second(Integer yearInteger, Integer dayInteger, Integer hourInteger, Integer minuteInteger, Number secondNumber);
		DateAndTime				year_day_hour_minute_second_offset(Integer yearInteger, Integer dayInteger, Integer hourInteger, Integer minuteInteger, Number secondNumber, Duration offsetDuration);
		DateAndTime				now();
	}
}
