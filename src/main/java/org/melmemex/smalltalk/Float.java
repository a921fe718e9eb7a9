/*
 * Transcendental and angle functions on floats; the class side answers the constants e and pi plus
 * parameters of the float representation such as radix, precision and the exponent limits emax and
 * emin.
 */
package org.melmemex.smalltalk;

public interface Float extends Number {
	boolean $class = true;

	Float					arcCos();
	Float					arcSin();
	Float					arcTan();
	Float					cos();
	Float					degreesToRadians();
	Float					exp();
	Integer					floorLog(Number radix);
	Float					ln();
	Float					log(Number base);
	Float					radiansToDegrees();
	Float					sin();
	Float					tan();

	interface 			mClass extends		Number.mClass {
		Float					e();
		Float					pi();
		Boolean					denormalized();
		Integer					emax();
		Integer					emin();
		Float					epsilon();
		Float					fmax();
		Float					fmin();
		Float					fminDenormalized();
		Float					fminNormalized();
		Integer					precision();
		Integer					radix();
	}
}
