/*
 * Creates nil, true and false once per Primitive and answers them as literals, so the single
 * instance in Object.primitive holds the shared objects. The From methods wrap Java int, double
 * and String values in new Smalltalk objects.
 */
package smalltalk.behavior;

import smalltalk.collection.String;
import smalltalk.magnitude.Float;
import smalltalk.magnitude.SmallInteger;

/**
 * The literals, and the conversions between Smalltalk objects and Java values; reached through
 * Object.primitive. Building it needs no class object, so it can be made before any $class.
 */
public class Primitive {
    private final UndefinedObject nil = new UndefinedObject();
    private final Boolean trueObject = new Boolean(true);
    private final Boolean falseObject = new Boolean(false);

    public Object literalNil() {
        return nil;
    }

    public Object literalTrue() {
        return trueObject;
    }

    public Object literalFalse() {
        return falseObject;
    }

    public Object BooleanFrom(boolean primitive) {
        return primitive ? trueObject : falseObject;
    }

    /**
     * The argument must be true or false.
     */
    public boolean booleanFrom(Object aBoolean) {
        // Compares by identity with the stored true, so any other Boolean instance reads as false,
        // and an argument that is not a Boolean throws ClassCastException.
        return (Boolean) aBoolean == trueObject;
    }

    public Object IntegerFrom(int primitive) {
        // Each call makes a new SmallInteger, so two equal integers need not be identical.
        return new SmallInteger(primitive);
    }

    public Object FloatFrom(double primitive) {
        return new Float(primitive);
    }

    public Object StringFrom(java.lang.String primitive) {
        return new String(primitive);
    }
}
