/*
 * Exercises the reflective core. Class objects mirror their Java class, perform maps selectors
 * onto Java methods and picks overloads by argument type, unknown selectors signal an Error, and
 * Java exceptions pass through perform unchanged. Overloads supplies same-name methods and a
 * raise: that evaluates a block.
 */
package smalltalk.behavior;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static smalltalk.Literals.elements;
import static smalltalk.Literals.errorText;
import static smalltalk.Literals.integer;
import static smalltalk.Literals.isTrue;
import static smalltalk.Literals.string;
import static smalltalk.Literals.text;

import org.junit.Test;

import smalltalk.collection.Array;
import smalltalk.example.HelloWorld;
import smalltalk.test.TestModel;

public class ObjectTest {
    /** Overloads of one name and arity, to see which one perform picks. */
    public static class Overloads extends Object {
        public static final Overloads.mClass $class = new Overloads.mClass(Overloads.class);

        public Behavior $class() {
            return $class;
        }

        public Object describe(Object anObject) {
            return string("object");
        }

        public Object describe(smalltalk.magnitude.Number aNumber) {
            return string("number");
        }

        public Object describe(smalltalk.magnitude.SmallInteger anInteger) {
            return string("small integer");
        }

        public Object raise(Object aBlock) {
            return aBlock.value();
        }

        public static class mClass extends Object.mClass {
            protected mClass(java.lang.Class subject) {
                super(subject);
            }
        }
    }

    @Test
    public void classObjectsAnswerTheirJavaClassAndItsMethods() {
        assertEquals("smalltalk.example.HelloWorld", text(HelloWorld.$class.name()));
        assertSame(Object.$class, HelloWorld.$class.superclass());
        assertSame(HelloWorld.$class, new HelloWorld().$class());
        assertTrue(isTrue(HelloWorld.$class.isClass()));
        assertTrue(isTrue(new HelloWorld().isKindOf(Object.$class)));
        assertEquals("printHello", text(HelloWorld.$class.selectors().perform_with("at:", integer(2))));
        assertEquals("*", text(TestModel.$class.perform("defaultClassPattern")));
        // A metaclass is named after its class plus " class".
        assertEquals("smalltalk.test.TestModel class", text(TestModel.$class.$class().name()));
        // Class here is smalltalk.behavior.Class. ControlError appears among Error's allSubclasses
        // because it descends from Error.
        Class controlError = ControlError.$class;
        assertTrue(elements(Error.$class.allSubclasses()).contains(controlError));
    }

    @Test
    public void performTurnsEachKindOfSelectorIntoItsJavaName() {
        // Covers unary, keyword and binary selectors, plus class and new, which map onto $class
        // and $new. The Array (3 4) becomes (5 4), and 5 + 2 = 7.
        Object array = Array.$class.with_with(integer(3), integer(4));
        assertEquals(2, ((smalltalk.magnitude.Number) array.perform("size")).primitiveInteger());
        array.perform_with_with("at:put:", integer(1), integer(5));
        assertTrue(isTrue(array.perform_with("at:", integer(1)).perform_with("+", integer(2)).perform_with("=", integer(7))));
        assertTrue(isTrue(array.perform("class").perform("new").perform("isEmpty")));
    }

    @Test
    public void performPicksTheMostSpecificOverloadForTheArguments() {
        Object overloads = new Overloads();
        // A SmallInteger fits all three overloads and gets the most specific one. A Float is a
        // Number but not a SmallInteger, and a String fits only Object.
        assertEquals("small integer", text(overloads.perform_with("describe:", integer(1))));
        assertEquals("number", text(overloads.perform_with("describe:", Object.primitive.FloatFrom(1.5))));
        assertEquals("object", text(overloads.perform_with("describe:", string("one"))));
    }

    @Test
    public void aSelectorWithoutAMethodSignalsAnError() {
        assertEquals("a smalltalk.example.HelloWorld does not understand #foo:",
            errorText(new ZeroArgumentBlock() {
                public Object value() {
                    return new HelloWorld().perform_with("foo:", integer(1));
                }
            }));
    }

    @Test
    public void exceptionsThrownByTheMethodPassThroughUnwrapped() {
        // The same MethodExit instance reaches the catch, not a reflection wrapper such as
        // InvocationTargetException.
        final MethodExit exit = new MethodExit("elsewhere", integer(1));
        try {
            new Overloads().perform_with("raise:", new ZeroArgumentBlock() {
                public Object value() {
                    throw exit;
                }
            });
            fail();
        } catch (MethodExit caught) {
            assertSame(exit, caught);
        }
    }

    @Test
    public void aMethodExitIsCaughtByItsOwnTagAndPassedOnByAnother() {
        // exitOn rethrows an exit whose tag differs, and answers the carried value, 9 here, when
        // the tag matches.
        MethodExit exit = new MethodExit("Outer.method", integer(9));
        try {
            exit.exitOn("Inner.method");
            fail();
        } catch (MethodExit passedOn) {
            assertSame(exit, passedOn);
        }
        assertTrue(isTrue(exit.exitOn("Outer.method").$equal(integer(9))));
    }
}
