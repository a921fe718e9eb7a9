/*
 * Sequence created on the class side from an integer start, stop and optional step.
 */
package org.melmemex.smalltalk;

public interface Interval extends	SequencedReadableCollection {  
	boolean $class = true;

	interface			mClass extends	SequencedReadableCollection.mClass {
		Interval				from_to(Integer start, Integer stop);
		Interval				from_to_by(Integer start, Integer stop, Integer step);
	}
}
