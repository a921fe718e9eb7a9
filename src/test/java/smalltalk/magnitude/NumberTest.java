/*
 * Checks how SmallInteger, LongInteger and Float mix: arithmetic answers the more general kind,
 * SmallInteger overflow answers a LongInteger, and comparisons work across kinds. Two shared
 * fixtures hold 3 as a LongInteger and 0.5 as a Float, so each test can set them against plain
 * SmallIntegers.
 */
package smalltalk.magnitude;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static smalltalk.Literals.block;
import static smalltalk.Literals.errorText;
import static smalltalk.Literals.integer;
import static smalltalk.Literals.isTrue;
import static smalltalk.Literals.text;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import smalltalk.behavior.Object;

public class NumberTest {
    /**
     * The value 3 as a LongInteger, so that it can be set against a SmallInteger 3 of the same
     * value.
     */
    private static final Object longInteger = ((SmallInteger) integer(3)).asLongInteger();
    private static final Object aFloat = Object.primitive.FloatFrom(0.5);

    @Test
    public void mixedArithmeticAnswersTheMoreGeneralKind() {
        SmallInteger two = (SmallInteger) integer(2);
        assertTrue(two.perform_with("+", integer(3)) instanceof SmallInteger);
        assertEquals("-1", text(two.$minus(integer(3)).printString()));
        // The product 6 would fit a SmallInteger, yet it is answered as a LongInteger because one
        // operand is.
        assertTrue(two.perform_with("*", longInteger) instanceof LongInteger);
        assertEquals("6", text(two.perform_with("*", longInteger).printString()));
        // LongInteger 3 minus Float 0.5 gives the Float 2.5.
        assertTrue(longInteger.perform_with("-", aFloat) instanceof Float);
        assertEquals("2.5", text(longInteger.perform_with("-", aFloat).printString()));
        assertEquals("0.003", text(longInteger.perform_with("/", Object.primitive.FloatFrom(1000f)).printString()));
        // 6 divided by LongInteger 3 divides exactly and prints 2, while 3 / 2 on the next line
        // prints 1.5 rather than a truncated 1.
        assertEquals("2", text(integer(6).perform_with("/", longInteger).printString()));
        assertEquals("1.5", text(longInteger.perform_with("/", two).printString()));
        assertEquals("Division by zero", errorText(block(() -> two.perform_with("/", integer(0)))));
    }

    @Test
    public void smallIntegerOverflowAnswersALongInteger() {
        // Integer.MAX_VALUE + 1 does not fit 32 bits, so the sum becomes the LongInteger
        // 2147483648.
        Object sum = integer(java.lang.Integer.MAX_VALUE).perform_with("+", integer(1));
        assertTrue(sum instanceof LongInteger);
        assertEquals("2147483648", text(sum.printString()));
        // 65536 times 65536 is 2 to the 32nd, which also overflows, here through the direct $times
        // call.
        assertTrue(((SmallInteger) integer(65536)).$times(integer(65536)) instanceof LongInteger);
    }

    @Test
    public void comparisonsAndEqualityAcrossKinds() {
        assertTrue(isTrue(integer(3).perform_with("=", longInteger)));
        assertTrue(isTrue(integer(3).$equal(Object.primitive.FloatFrom(3))));
        assertTrue(isTrue(aFloat.perform_with("<", integer(1))));
        assertTrue(isTrue(longInteger.perform_with(">", aFloat)));
        assertTrue(isTrue(longInteger.perform_with("<=", integer(3))));
        assertTrue(!isTrue(aFloat.perform_with(">=", integer(1))));
        // $is is identity: two SmallInteger 4s answer true, but two LongIntegers converted
        // separately from 3 answer false.
        assertTrue(isTrue(integer(4).$is(integer(4))));
        assertTrue(!isTrue(longInteger.$is(((SmallInteger) integer(3)).asLongInteger())));
        // A number is not equal to a string, even one that prints the same.
        assertTrue(!isTrue(integer(4).$equal(Object.primitive.StringFrom("4"))));
    }

    @Test
    public void toByDoCountsInEitherDirectionAndSkipsAnEmptyRange() {
        final List<java.lang.Integer> seen = new ArrayList<>();
        Object record = block(each -> {
            // The cast holds because every loop value below is a SmallInteger, even when the limit
            // is a LongInteger.
            seen.add(((SmallInteger) each).primitiveInteger());
            return each;
        });
        integer(5).perform_with_with_with("to:by:do:", integer(1), integer(-2), record);
        integer(1).perform_with_with("to:do:", integer(0), record);
        integer(2).perform_with_with("to:do:", longInteger, record);
        // Trace: 5 to 1 by -2 gives 5 3 1, 1 to 0 gives nothing, and 2 to LongInteger 3 gives 2 3.
        assertEquals(List.of(5, 3, 1, 2, 3), seen);
    }

    @Test
    public void printStringOfEachKind() {
        assertEquals("-42", text(integer(-42).printString()));
        assertEquals("3", text(longInteger.printString()));
        assertEquals("0.5", text(aFloat.printString()));
        // The FastInteger form of 7 incremented by 1 prints 8.
        assertEquals("8", text(((SmallInteger) integer(7)).asFastInteger().$incremented(1).printString()));
    }
}
