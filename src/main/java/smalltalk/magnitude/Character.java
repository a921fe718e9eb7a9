/*
 * Wraps one char as a Smalltalk object and defines equality by that char, since String makes a new
 * Character on every read.
 */
package smalltalk.magnitude;

import smalltalk.behavior.Behavior;
import smalltalk.behavior.Object;

/**
 * A char: what a String holds at each index.
 */
public class Character extends smalltalk.behavior.Object {
    static Class characterClass;
    public static final Character.mClass $class = new Character.mClass(characterClass == null ?
        (characterClass = classForName("smalltalk.magnitude.Character")) :
        characterClass);

    protected final char value;

    public Character(char value) {
        this.value = value;
    }

    public Behavior $class() {
        return $class;
    }

    public char primitiveCharacter() {
        return value;
    }

    public Object $equal(Object anObject) {
        // Only another Character with the same char is equal; a String of length one is not.
        return primitive.BooleanFrom(anObject instanceof Character && ((Character) anObject).value == value);
    }

    static Class classForName(java.lang.String className) {
        // Wraps a missing class in NoClassDefFoundError so the static initializer above need not
        // handle a checked exception.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public static class mClass extends smalltalk.behavior.Object.mClass {
        protected mClass(Class classObject) {
            super(classObject);
        }
    }
}
