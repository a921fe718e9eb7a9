/*
 * Comparable, readable string sequence with case and Symbol conversion, subStrings splitting on
 * any of the given separators, and sameAs comparison.
 */
package org.melmemex.smalltalk;

public interface ReadableString extends Magnitude, SequencedReadableCollection {
	boolean $class = true;

	ReadableString			asLowercase();
	ReadableString			asString();
	Symbol					asSymbol();
	ReadableString			asUppercase();
	Array					subStrings(SequencedReadableCollection separators);
	Boolean					sameAs(ReadableString aString);

	interface 			mClass extends		Magnitude.mClass, SequencedReadableCollection.mClass {
	}
}
