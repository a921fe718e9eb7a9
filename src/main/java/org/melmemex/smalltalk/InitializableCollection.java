/*
 * Class-side constructors that build a collection from one to four given objects or from another
 * collection; instances add nothing.
 */
package org.melmemex.smalltalk;

public interface InitializableCollection extends Collection {
	boolean $class = true;

	interface			mClass extends	Collection.mClass {
		Collection				with(Object firstObject);
		Collection				with_with(Object firstObject, Object secondObject);										
		Collection				with_with_with(Object firstObject, Object secondObject, Object thirdObject);					
		Collection				with_with_with_with(Object firstObject, Object secondObject, Object thirdObject, Object fourthObject);	
		/**
		 * withAll covers any number of elements beyond the fixed forms for four.
		 */
		Collection				withAll(Collection aCollection);
	}
}
