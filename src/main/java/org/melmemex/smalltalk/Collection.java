/*
 * Base collection protocol: size and membership queries, conversion to other collection kinds, and
 * block-driven iteration, searching and filtering.
 */
package org.melmemex.smalltalk;

public interface Collection extends	Object {
	boolean $class = true;

	Integer					occurrencesOf(Object anObject);
	Object					rehash();
	Integer					size();
	Array					asArray();
	Bag						asBag();
	OrderedCollection		asOrderedCollection();
	Set						asSet();
	SortedCollection		asSortedCollection();
	SortedCollection		asSortedCollection(DyadicValuable sortBlock);
	Collection				collect(MonadicValuable aBlock);
	Object					detect(MonadicValuable aBlock);
	Object					detect_ifNone( MonadicValuable aBlock, NiladicValuable exceptionBlock);
	Object					$do(MonadicValuable aBlock);
	Object					do_separatedBy(MonadicValuable elementBlock, NiladicValuable separatorBlock);
	/**
	 * Folds the elements into startValue, so injecting 0 with an adding block over 1, 2 and 3
	 * answers 6.
	 */
	Object					inject_into(Object startValue, DyadicValuable binaryBlock);
	Collection				reject(MonadicValuable aBlock);
	Collection				select(MonadicValuable aBlock);
	Boolean					allSatisfy(MonadicBlock aBlock);
	Boolean					anySatisfy(MonadicBlock aBlock);
	Boolean					includes(Object anObject);
	Boolean					isEmpty();
	Boolean					notEmpty();

	interface			mClass extends		Object.mClass {
		/**
		 * Named $new because new is a Java keyword; it takes a size argument.
		 */
		Collection				$new(Integer size);
	}
}
