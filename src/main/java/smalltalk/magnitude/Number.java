/*
 * Arithmetic and comparison for every number kind, written once against three primitive views that
 * subclasses supply: primitiveInteger, primitiveLong and primitiveDouble. Each operation checks
 * isFloat to choose double arithmetic. Otherwise it does long arithmetic and lets integer choose
 * SmallInteger or LongInteger for the result. compareTo serves all the comparisons and $equal in
 * the same way.
 */
package smalltalk.magnitude;

import smalltalk.behavior.Behavior;
import smalltalk.behavior.Object;
import smalltalk.behavior.OneArgumentBlock;

/**
 * Arithmetic and comparison mix the kinds of number; the result takes the more general kind, in
 * the order SmallInteger, LongInteger, Float.
 */
public abstract class Number extends smalltalk.behavior.Object {
    static Class numberClass;
    public static final Number.mClass $class = new Number.mClass(numberClass == null ?
        (numberClass = classForName("smalltalk.magnitude.Number")) :
        numberClass);

    public Behavior $class() {
        return $class;
    }

    public abstract int primitiveInteger();

    public abstract long primitiveLong();

    public abstract double primitiveDouble();

    public Object $plus(Object aNumber) {
        Number number = (Number) aNumber;
        // Example: SmallInteger 2147483647 + 1 sums to the long 2147483648, which does not fit an
        // int, so integer answers a LongInteger.
        return isFloat(number) ? new Float(primitiveDouble() + number.primitiveDouble()) : integer(primitiveLong() + number.primitiveLong(), number);
    }

    public Object $minus(Object aNumber) {
        Number number = (Number) aNumber;
        return isFloat(number) ? new Float(primitiveDouble() - number.primitiveDouble()) : integer(primitiveLong() - number.primitiveLong(), number);
    }

    public Object $times(Object aNumber) {
        Number number = (Number) aNumber;
        return isFloat(number) ? new Float(primitiveDouble() * number.primitiveDouble()) : integer(primitiveLong() * number.primitiveLong(), number);
    }

    /**
     * Integers that divide exactly answer an Integer, others a Float. A zero divisor signals an
     * Error.
     */
    public Object $dividedBy(Object aNumber) {
        Number number = (Number) aNumber;
        // The test uses the double view, so a zero of any kind, Float 0.0 included, is caught
        // before the remainder below could run.
        if (number.primitiveDouble() == 0) {
            return error(primitive.StringFrom("Division by zero"));
        }
        // The remainder is taken only when neither operand is a Float, because || stops once
        // isFloat is true. 7 / 2 leaves 1 and answers Float 3.5; 6 / 3 leaves 0 and answers
        // SmallInteger 2.
        return isFloat(number) || primitiveLong() % number.primitiveLong() != 0 ?
            new Float(primitiveDouble() / number.primitiveDouble()) :
            integer(primitiveLong() / number.primitiveLong(), number);
    }

    public Object $lessThan(Object aNumber) {
        return primitive.BooleanFrom(compareTo((Number) aNumber) < 0);
    }

    public Object $moreThan(Object aNumber) {
        return primitive.BooleanFrom(compareTo((Number) aNumber) > 0);
    }

    public Object $lessEqual(Object aNumber) {
        return primitive.BooleanFrom(compareTo((Number) aNumber) <= 0);
    }

    public Object $moreEqual(Object aNumber) {
        return primitive.BooleanFrom(compareTo((Number) aNumber) >= 0);
    }

    /**
     * Equal to any number of the same value, whatever its kind.
     */
    public Object $equal(Object anObject) {
        return primitive.BooleanFrom(anObject instanceof Number && compareTo((Number) anObject) == 0);
    }

    public Object to_do(Object stop, OneArgumentBlock aBlock) {
        return to_by_do(stop, primitive.IntegerFrom(1), aBlock);
    }

    /**
     * Hands the block each SmallInteger from the receiver to stop, counting by step, which may be
     * negative. A range that step moves away from is empty.
     */
    public Object to_by_do(Object stop, Object step, OneArgumentBlock aBlock) {
        long last = ((Number) stop).primitiveLong();
        long increment = ((Number) step).primitiveLong();
        if (increment == 0) {
            return error(primitive.StringFrom("Step must not be zero"));
        }
        // The direction of the test follows the sign of the step: 1 to 5 by 2 gives 1, 3, 5; 5 to
        // 1 by -2 gives 5, 3, 1; and 5 to 1 by 1 runs nothing.
        for (long index = primitiveLong(); increment > 0 ? index <= last : index >= last; index += increment) {
            aBlock.value(primitive.IntegerFrom((int) index));
        }
        return this;
    }

    public Object printString() {
        // Prints the whole-number value; Float overrides this.
        return primitive.StringFrom(java.lang.String.valueOf(primitiveLong()));
    }

    private boolean isFloat(Number aNumber) {
        // A Float on either side makes the whole operation a Float one.
        return this instanceof Float || aNumber instanceof Float;
    }

    private Object integer(long value, Number aNumber) {
        // A LongInteger operand keeps the result a LongInteger even when it would fit an int.
        // Otherwise, only a value that changes when narrowed to int becomes a LongInteger.
        return this instanceof LongInteger || aNumber instanceof LongInteger || value != (int) value ?
            new LongInteger(value) :
            new SmallInteger((int) value);
    }

    private int compareTo(Number aNumber) {
        // When a Float is involved, both sides are compared as doubles; otherwise they are
        // compared as longs, so no precision is lost between the integer kinds.
        if (isFloat(aNumber)) {
            return primitiveDouble() < aNumber.primitiveDouble() ? -1 : primitiveDouble() > aNumber.primitiveDouble() ? 1 : 0;
        }
        return java.lang.Long.compare(primitiveLong(), aNumber.primitiveLong());
    }

    static Class classForName(java.lang.String className) {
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
