/*
 * Keeps text as a char array so that at:put: can change one character in place, and wraps each
 * char in a Character when it is read. primitiveString crosses back to java.lang.String, which
 * printing, class lookup, splitting and pattern matching all use.
 */
package smalltalk.collection;

import smalltalk.Smalltalk;
import smalltalk.behavior.Behavior;
import smalltalk.behavior.Object;
import smalltalk.behavior.ZeroArgumentBlock;
import smalltalk.magnitude.Character;

/**
 * A mutable sequence of characters: at: answers a Character and at:put: takes one.
 */
public class String extends ArrayedCollection {
    static Class stringClass;

    public static final String.mClass $class = new String.mClass(stringClass == null ?
        (stringClass = classForName("smalltalk.collection.String")) :
        stringClass);

    protected char[] contents;

    public String(java.lang.String primitiveString) {
        // toCharArray gives a fresh array, so later at:put: calls leave the Java string argument
        // unchanged.
        this(primitiveString.toCharArray());
    }

    protected String(char[] contents) {
        this.contents = contents;
    }

    public Behavior $class() {
        return $class;
    }

    public java.lang.String primitiveString() {
        return new java.lang.String(contents);
    }

    public Object size() {
        return Object.primitive.IntegerFrom(contents.length);
    }

    public Object at_ifAbsent(Object index, ZeroArgumentBlock exceptionBlock) {
        // A new Character is made on every read; compare them with $equal, which Character defines
        // by value.
        return new Character(contents[checkIndex_ifAbsent(index, exceptionBlock)]);
    }

    public Object at_put(Object index, Object aCharacter) {
        contents[checkIndex(index)] = ((Character) aCharacter).primitiveCharacter();
        return aCharacter;
    }

    /**
     * The string between single quotes, with embedded quotes doubled.
     */
    public Object printString() {
        // For example, it's prints as 'it''s'.
        return Object.primitive.StringFrom("'" + primitiveString().replace("'", "''") + "'");
    }

    /**
     * The class object of the Java class that the receiver names.
     */
    public Object resolvedToClass() {
        try {
            // The registry is keyed by Java Class objects, so the text must be a fully qualified
            // Java class name such as smalltalk.collection.String.
            return (Object) Smalltalk.classRegistry.get(Class.forName(primitiveString()));
        } catch (ClassNotFoundException e) {
            return error(Object.primitive.StringFrom("No class named " + primitiveString()));
        }
    }

    /**
     * The runs of characters between any of the separators, as an Array of Strings.
     */
    public Object subStrings(Object separators) {
        java.lang.String delimiters = ((String) separators).primitiveString();
        java.util.List<java.lang.String> tokens = new java.util.ArrayList<>();
        int start = 0;
        for (int index = 0; index <= contents.length; index++) {
            // index == contents.length acts as one more separator, so the last run is kept. Runs
            // of length zero, between adjacent separators, are dropped. With the separator ',' the
            // text a,,b gives a and b.
            if (index == contents.length || delimiters.indexOf(contents[index]) >= 0) {
                if (index > start) {
                    tokens.add(new java.lang.String(contents, start, index - start));
                }
                start = index + 1;
            }
        }
        return Array.$class.withStrings(tokens.toArray(new java.lang.String[0]));
    }

    /**
     * Whether aString fits the receiver as a pattern, in which * stands for any run of characters.
     */
    public Object matches(Object aString) {
        // A fresh StringPattern is built from the receiver on every call.
        return new StringPattern(this).accepts(aString);
    }

    public static class mClass extends ArrayedCollection.mClass {
        protected mClass(Class javaClass) {
            super(javaClass);
        }

        public Object $new() {
            return $new(Object.primitive.IntegerFrom(0));
        }

        public Object $new(Object size) {
            // A new String of size n holds n NUL characters.
            return new String(new char[((smalltalk.magnitude.Number) size).primitiveInteger()]);
        }
    }
}
