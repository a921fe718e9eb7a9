/*
 * Logical connectives, negation and conditionals that choose between NiladicBlock branches.
 */
package org.melmemex.smalltalk;

public interface Boolean extends Object {
	boolean $class = true;

	Boolean 						eqv(Boolean aBoolean);
	/**
	 * $and, $or and xor take an already evaluated Boolean, while and and or take a NiladicBlock,
	 * so their second operand is passed unevaluated.
	 */
	Boolean 						$and(Boolean aBoolean);
	Boolean							$or(Boolean aBoolean);
	Boolean 						and(NiladicBlock alternativeBlock);
	Boolean							not();
	Boolean 						or(NiladicBlock alternativeBlock);
	Boolean							xor(Boolean aBoolean);
	Any 							ifTrue(NiladicBlock trueAlternativeBlock);
	Any 							ifTrue_ifFalse(NiladicBlock trueAlternativeBlock, NiladicBlock falseAlternativeBlock);
	Any 							ifFalse(NiladicBlock falseAlternativeBlock);
	Any 							ifFalse_ifTrue(NiladicBlock falseAlternativeBlock, NiladicBlock trueAlternativeBlock);


	interface			mClass extends		Object.mClass {
	}
}
