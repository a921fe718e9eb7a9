/*
 * Declares the keyed-collection protocol shared by Dictionary and IdentityDictionary: lookup,
 * insertion, removal and enumeration by key or value, with ifAbsent variants that run a
 * NiladicValuable when the key or value is missing.
 */
package org.melmemex.smalltalk;

public interface AbstractDictionary extends Collection {
	boolean $class = true;

	Object					keyAtValue(Object value);
	Object					keyAtValue_ifAbsent(Object value, NiladicValuable exceptionBlock);
	Object					at(Object key);
	Object					at_ifAbsent(Object key, NiladicValuable exceptionBlock);
	Object					at_ifAbsentPut(Object key, NiladicValuable block);
	Object					at_put(Object key, Object value);
	Collection				keys();
	SequencedReadableCollection			values();
	Dictionary				keysAndValuesDo(DyadicValuable block);
	Dictionary				keysDo(MonadicValuable block);
	Object					removeKey(Object key);
	Object					removeKey_ifAbsent(Object key, NiladicValuable block);
	Object					removeAllKeys(Collection keys);
	Object					removeAllKeys_ifAbsent(Collection keys, NiladicValuable block);
	Boolean					includesKey(Object key);

	interface			mClass extends Collection.mClass {
		/**
		 * Class-side constructor that builds a dictionary holding another dictionary's entries.
		 */
		AbstractDictionary		withAll(AbstractDictionary aDictionary);
	}
}
