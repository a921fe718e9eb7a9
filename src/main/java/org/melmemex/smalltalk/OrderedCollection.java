/*
 * Sequence that can grow or shrink at either end or around a given element or index, combining
 * four collection protocols.
 */
package org.melmemex.smalltalk;

public interface OrderedCollection extends	InitializableCollection, 
											ExtensibleCollection, 
											SequencedContractibleCollection,
											SequencedCollection {  
	/**
	 * Each interface redeclares this constant; here it hides the four inherited copies, so
	 * OrderedCollection.$class is not an ambiguous reference.
	 */
	boolean $class = true;

	Object					add_after(Object newObject, Object oldObject);
	Object					add_afterIndex(Object newObject, Integer index);
	Object					add_before(Object newObject, Object oldObject);
	Object					add_beforeIndex(Object newObject, Integer index);
	/**
	 * The addAll forms take a Collection in place of one object.
	 */
	Object					addAll_after(Collection newObjects, Object oldObject);
	Object					addAll_afterIndex(Collection newObjects, Integer index);
	Object					addAll_before(Collection newObjects, Object oldObject);
	Object					addAll_beforeIndex(Collection newObjects, Integer index);
	Object					addAllFirst(Collection newObjects);
	Object					addAllLast(Collection newObjects);
	Object					addFirst(Object newObject);
	Object					addLast(Object newObject);

		
	interface 			mClass extends		InitializableCollection.mClass, 
											ExtensibleCollection.mClass, 
											SequencedContractibleCollection.mClass, 
											SequencedCollection.mClass {
	}
}
