/*
 * Lets the JUnit tests move between Java and Smalltalk values. string, integer and array wrap
 * values through Object.primitive, text and isTrue unwrap them, and block adapts lambdas.
 * elements, show and errorText combine these to inspect collections and caught Errors.
 */
package smalltalk;

import smalltalk.behavior.Object;
import smalltalk.behavior.OneArgumentBlock;
import smalltalk.behavior.ZeroArgumentBlock;
import smalltalk.collection.Array;

/**
 * Literals and conversions shared by the tests.
 */
public final class Literals {
    private Literals() {}

    public static Object string(java.lang.String text) {
        return Object.primitive.StringFrom(text);
    }

    public static Object integer(int value) {
        return Object.primitive.IntegerFrom(value);
    }

    /**
     * A receiver that is not a smalltalk String fails with ClassCastException.
     */
    public static java.lang.String text(Object aString) {
        return ((smalltalk.collection.String) aString).primitiveString();
    }

    public static boolean isTrue(Object aBoolean) {
        return Object.primitive.booleanFrom(aBoolean);
    }

    public static Object array(int... values) {
        Object[] elements = new Object[values.length];
        for (int i = 0; i < values.length; i++) {
            elements[i] = integer(values[i]);
        }
        return Array.$class.withAll(elements);
    }

    /**
     * The two block overloads differ in lambda arity: a lambda written () -> picks this Supplier
     * form and one written each -> picks the UnaryOperator form, so callers need no casts.
     */
    public static ZeroArgumentBlock block(final java.util.function.Supplier<Object> body) {
        return new ZeroArgumentBlock() {
            public Object value() {
                return body.get();
            }
        };
    }

    public static OneArgumentBlock block(final java.util.function.UnaryOperator<Object> body) {
        return new OneArgumentBlock() {
            public Object value(Object argument) {
                return body.apply(argument);
            }
        };
    }

    /** aBlock on: anExceptionSelector do: handlerBlock, sent as TestResult sends it. */
    public static Object on_do(ZeroArgumentBlock aBlock, Object anExceptionSelector, OneArgumentBlock handlerBlock) {
        return aBlock.perform_with_with("on:do:", anExceptionSelector, handlerBlock);
    }

    /** The elements of a Smalltalk collection, in the order do: gives them. */
    public static java.util.List<Object> elements(Object aCollection) {
        // do: takes a Smalltalk block, so the Java list is filled from inside it; the block
        // answers its argument only because a value is required.
        final java.util.List<Object> elements = new java.util.ArrayList<>();
        aCollection.$do(block(each -> {
            elements.add(each);
            return each;
        }));
        return elements;
    }

    /** A String's text, or the printStrings of a collection's elements between parentheses. */
    public static java.lang.String show(Object anObject) {
        // Strings are tested first, so they show as bare text. Characters get a $ prefix, other
        // non-collections use their printString, and collections recurse: an Array of 1 and (2 3)
        // shows as "(1 (2 3))".
        if (anObject instanceof smalltalk.collection.String) {
            return text(anObject);
        }
        if (!(anObject instanceof smalltalk.collection.Collection)) {
            return anObject instanceof smalltalk.magnitude.Character ? "$" + ((smalltalk.magnitude.Character) anObject).primitiveCharacter() : text(anObject.printString());
        }
        java.util.List<java.lang.String> shown = new java.util.ArrayList<>();
        for (Object each : elements(anObject)) {
            shown.add(show(each));
        }
        return "(" + java.lang.String.join(" ", shown) + ")";
    }

    /** The description of the Error that evaluating the block signals, or null when none is. */
    public static java.lang.String errorText(ZeroArgumentBlock aBlock) {
        // A one-element array is used because the lambda can only capture effectively final
        // locals. The handler writes the description into it, and null remains when nothing is
        // signaled.
        final java.lang.String[] description = {null};
        on_do(aBlock, smalltalk.behavior.Error.$class, block(error -> {
            description[0] = text(error.perform("description"));
            return error;
        }));
        return description[0];
    }
}
