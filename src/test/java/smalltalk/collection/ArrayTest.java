/*
 * Checks Array construction, in-place replacement and equality through perform, comparing results
 * by their show rendering. In that rendering, (1 2) is an Array of 1 and 2 and a String is its
 * bare text.
 */
package smalltalk.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static smalltalk.Literals.array;
import static smalltalk.Literals.block;
import static smalltalk.Literals.errorText;
import static smalltalk.Literals.integer;
import static smalltalk.Literals.isTrue;
import static smalltalk.Literals.string;
import static smalltalk.Literals.show;

import org.junit.Test;

import smalltalk.behavior.Object;

public class ArrayTest {
    @Test
    public void makingArrays() {
        assertEquals("(1)", show(Array.$class.with(integer(1))));
        assertEquals("(1 2)", show(Array.$class.perform_with_with("with:with:", integer(1), integer(2))));
        assertEquals("(1 2 3)", show(Array.$class.with_with_with(integer(1), integer(2), integer(3))));
        assertEquals("(1 2 3 4)", show(Array.$class.perform_with_with_with_with("with:with:with:with:", integer(1), integer(2), integer(3), integer(4))));
        // withAll: builds an Array from any collection, here an OrderedCollection of 5
        // concatenated with (6).
        assertEquals("(5 6)", show(Array.$class.perform_with("withAll:", OrderedCollection.$class.with(integer(5)).perform_with(",", array(6)))));
        // collect: with printString yields quoted strings, shown as 'a' and 'b'.
        assertEquals("('a' 'b')", show(Array.$class.withStrings(new java.lang.String[] {"a", "b"}).perform_with("collect:", block(each -> each.printString()))));
        Object[] elements = {integer(7), integer(8)};
        Object fromJava = Array.$class.ArrayFrom(elements);
        assertEquals("(7 8)", show(fromJava));
        // arrayFrom answers the very Java array that was given to ArrayFrom, so the two share
        // storage.
        assertSame(elements, Array.$class.arrayFrom(fromJava));
        assertEquals("(nil nil)", show(Array.$class.perform_with("new:", integer(2))));
    }

    @Test
    public void fillingArrays() {
        Object numbers = array(1, 2, 3, 4, 5);
        numbers.perform_with_with_with("replaceFrom:to:with:", integer(1), integer(2), array(8, 9));
        assertEquals("(8 9 3 4 5)", show(numbers));
        // Positions 4 and 5 take the source's elements from index 2 on, which are 7 and 0.
        numbers.perform_with_with_with_with("replaceFrom:to:with:startingAt:", integer(4), integer(5), array(6, 7, 0), integer(2));
        assertEquals("(8 9 3 7 0)", show(numbers));
        numbers.perform_with_with_with("replaceFrom:to:withObject:", integer(2), integer(3), integer(1));
        assertEquals("(8 1 1 7 0)", show(numbers));
        numbers.perform_with_with("atAll:put:", array(1, 5), integer(4));
        assertEquals("(4 1 1 7 4)", show(numbers));
        // atAllPut: answers its argument, not the receiver.
        assertEquals("3", show(numbers.perform_with("atAllPut:", integer(3))));
        assertEquals("(3 3 3 3 3)", show(numbers));
        Object text = string("abc");
        text.perform_with_with_with("replaceFrom:to:with:", integer(2), integer(3), string("yz"));
        assertEquals("ayz", show(text));
    }

    @Test
    public void overlappingReplacementsWithinOneArrayKeepTheSourceValues() {
        Object right = array(1, 2, 3, 4, 5);
        // Copies 1..4 onto 2..5 of the same array. A plain forward copy would spread 1 over every
        // slot, so (1 1 2 3 4) shows the source values were read before being overwritten.
        right.perform_with_with_with_with("replaceFrom:to:with:startingAt:", integer(2), integer(5), right, integer(1));
        assertEquals("(1 1 2 3 4)", show(right));
        Object left = array(1, 2, 3, 4, 5);
        left.perform_with_with_with_with("replaceFrom:to:with:startingAt:", integer(1), integer(4), left, integer(2));
        assertEquals("(2 3 4 5 5)", show(left));
    }

    @Test
    public void aReplacementOfTheWrongSizeSignalsAnErrorAndReplacesNothing() {
        Object numbers = array(1, 2, 3);
        // The range 1 to 2 needs two elements but only one is given. The array stays unchanged, so
        // nothing was written before the error.
        assertEquals("size of replacement incorrect", errorText(block(() -> numbers.perform_with_with_with("replaceFrom:to:with:", integer(1), integer(2), array(9)))));
        assertEquals("(1 2 3)", show(numbers));
    }

    @Test
    public void arraysWithEqualElementsAreEqual() {
        // copy answers a distinct array that is equal by elements. = also needs the same size and
        // class, so an equal OrderedCollection differs. Writing into the copy leaves the original
        // alone.
        Object numbers = array(1, 2, 3);
        Object copy = numbers.copy();
        assertNotSame(numbers, copy);
        assertTrue(isTrue(numbers.perform_with("=", copy)));
        assertTrue(isTrue(((Array) numbers).$equal((Array) array(1, 2, 3))));
        assertTrue(!isTrue(numbers.perform_with("=", array(1, 2, 4))));
        assertTrue(!isTrue(numbers.perform_with("=", array(1, 2))));
        assertTrue(!isTrue(numbers.perform_with("=", OrderedCollection.$class.withAll(numbers))));
        copy.perform_with_with("at:put:", integer(1), integer(0));
        assertEquals("(1 2 3)", show(numbers));
    }
}
