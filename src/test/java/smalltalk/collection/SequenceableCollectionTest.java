/*
 * Exercises the sequenceable collections by sending selectors by name (perform, perform_with and
 * so on) to arrays, strings and ordered collections built with the Literals helpers. Most tests
 * join several shown answers with spaces into one string, so a single assertEquals checks many
 * sends at once. Raised errors are checked through errorText on a block that makes the failing
 * send. The expected answers show that indices are 1-based and that copying selectors leave their
 * receiver unchanged.
 */
package smalltalk.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static smalltalk.Literals.array;
import static smalltalk.Literals.block;
import static smalltalk.Literals.errorText;
import static smalltalk.Literals.integer;
import static smalltalk.Literals.show;
import static smalltalk.Literals.string;
import static smalltalk.Literals.text;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import smalltalk.behavior.Object;
import smalltalk.behavior.TwoArgumentBlock;
import smalltalk.magnitude.Character;

public class SequenceableCollectionTest {
    /**
     * Wraps a Java char in the Smalltalk Character, the element kind of strings, so it can be the
     * argument of indexOf:, occurrencesOf: and at:put:.
     */
    private static Object character(char value) {
        return new Character(value);
    }

    @Test
    public void searchingAnswersWhatTheCommentsGive() {
        Object numbers = array(3, 1, 4, 1, 5);
        // at: is 1-based, so at: 3 on (3 1 4 1 5) answers 4.
        assertEquals("3 5 4", show(numbers.perform("first")) + " " + show(numbers.perform("last")) + " " + show(numbers.perform_with("at:", integer(3))));
        // includesIndex: accepts only 1 to size, so 0 and 6 answer false for these five elements.
        assertEquals("false true false", show(numbers.perform_with("includesIndex:", integer(0))) + " "
            + show(numbers.perform_with("includesIndex:", integer(5))) + " " + show(numbers.perform_with("includesIndex:", integer(6))));
        // indexOf: answers the first match (the 1 at index 2) and 0 when absent, while
        // indexOf:ifAbsent: answers the block's value, 99, instead of 0.
        assertEquals("2 0 99", show(numbers.perform_with("indexOf:", integer(1))) + " " + show(numbers.perform_with("indexOf:", integer(9))) + " "
            + show(numbers.perform_with_with("indexOf:ifAbsent:", integer(9), block(() -> integer(99)))));
        // Searching forward over 3..5 finds the second 1 at index 4, and searching backward from 5
        // down to 1 meets the same index 4 first; a failed ranged search answers nil, not 0.
        assertEquals("4 4 nil", show(numbers.perform_with_with_with("nextIndexOf:from:to:", integer(1), integer(3), integer(5))) + " "
            + show(numbers.perform_with_with_with("prevIndexOf:from:to:", integer(1), integer(5), integer(1))) + " "
            + show(numbers.perform_with_with_with("nextIndexOf:from:to:", integer(3), integer(2), integer(5))));
        // (1 5) starts at index 4; after: 1 answers the element following the 1 at index 2 (4),
        // and before: 1 also answers 4, the element preceding the 1 at index 4; occurrencesOf:
        // counts both 1s.
        assertEquals("4 4 4 2", show(numbers.perform_with_with("indexOfSubCollection:startingAt:", array(1, 5), integer(1))) + " "
            + show(numbers.perform_with("after:", integer(1))) + " " + show(numbers.perform_with("before:", integer(1))) + " "
            + show(numbers.perform_with("occurrencesOf:", integer(1))));
        // findFirst: answers the index of the first element above 3 (the 4 at index 3), findLast:
        // the index of the last element below 4 (the 1 at index 4).
        assertEquals("3 4", show(numbers.perform_with("findFirst:", block(each -> each.perform_with(">", integer(3))))) + " "
            + show(numbers.perform_with("findLast:", block(each -> each.perform_with("<", integer(4))))));
        Object hello = string("hello");
        // In "hello" the first $l is at index 3 and "lo" starts at 4; an empty subcollection
        // answers 0 rather than the start index.
        assertEquals("$h 3 2 4 0", show(hello.perform("first")) + " " + show(hello.perform_with("indexOf:", character('l'))) + " "
            + show(hello.perform_with("occurrencesOf:", character('l'))) + " "
            + show(hello.perform_with_with("indexOfSubCollection:startingAt:", string("lo"), integer(1))) + " "
            + show(hello.perform_with_with("indexOfSubCollection:startingAt:", string(""), integer(1))));
    }

    @Test
    public void aBadIndexAnEmptyReceiverOrAMissingElementSignalsAnError() {
        Object numbers = array(3, 1, 4);
        // Index 4 on three elements and index 0 on any string are both outside 1..size.
        assertEquals("Index out of range", errorText(block(() -> numbers.perform_with("at:", integer(4)))));
        assertEquals("Index out of range", errorText(block(() -> string("abc").perform_with("at:", integer(0)))));
        // first and last on an empty receiver signal an error instead of answering nil.
        assertEquals("Collection is empty", errorText(block(() -> array().perform("first"))));
        assertEquals("Collection is empty", errorText(block(() -> string("").perform("last"))));
        // after: the last element and before: the first element signal the same "Element not
        // found" as a value that is not present at all.
        assertEquals("Element not found", errorText(block(() -> numbers.perform_with("after:", integer(4)))));
        assertEquals("Element not found", errorText(block(() -> numbers.perform_with("before:", integer(3)))));
        assertEquals("Element not found", errorText(block(() -> numbers.perform_with("after:", integer(9)))));
        assertEquals("Element not found", errorText(block(() -> numbers.perform_with("before:", integer(9)))));
    }

    @Test
    public void copiesHaveTheRightElementsAndLeaveTheReceiverUnchanged() {
        Object numbers = array(1, 2, 3, 2);
        Object hello = string("hello world");
        // Both bounds of copyFrom:to: are inclusive: 2..3 gives (2 3).
        assertEquals("(2 3)", show(numbers.perform_with_with("copyFrom:to:", integer(2), integer(3))));
        assertEquals("heLLo worLd", show(hello.perform_with_with("copyReplaceAll:with:", string("l"), string("L"))));
        // Arrays use one-element arrays as the pattern and replacement, and every occurrence of 2
        // is replaced.
        assertEquals("(1 9 3 9)", show(numbers.perform_with_with("copyReplaceAll:with:", array(2), array(9))));
        // Indices 2..4 ("ell") become the single "-", so the copy is two characters shorter.
        assertEquals("h-o world", show(hello.perform_with_with_with("copyReplaceFrom:to:with:", integer(2), integer(4), string("-"))));
        // withObject: puts the object at every index of 2..4, keeping the size at four.
        assertEquals("(1 0 0 0)", show(numbers.perform_with_with_with("copyReplaceFrom:to:withObject:", integer(2), integer(4), integer(0))));
        assertEquals("(1 2 3 2 7)", show(numbers.perform_with("copyWith:", integer(7))));
        // copyWithout: drops every element equal to the argument, both 2s here.
        assertEquals("(1 3)", show(numbers.perform_with("copyWithout:", integer(2))));
        assertEquals("(1 0 3 0)", show(numbers.perform_with_with("copyReplacing:withObject:", integer(2), integer(0))));
        assertEquals("dlrow olleh", show(hello.perform("reverse")));
        assertEquals("(2 4 6 4)", show(numbers.perform_with("collect:", block(each -> each.perform_with("*", integer(2))))));
        assertEquals("(1 2 3 2 5)", show(numbers.perform_with(",", array(5))));
        assertEquals("hello world!", show(hello.perform_with(",", string("!"))));
        // After all the copies above, the receivers still print as they were built.
        assertEquals("(1 2 3 2)", show(numbers));
        assertEquals("hello world", show(hello));
    }

    @Test
    public void copyReplaceAllWithoutAMatchOrWithAdjacentMatches() {
        Object text = string("aaaa");
        Object copy = text.perform_with_with("copyReplaceAll:with:", string("x"), string("y"));
        assertEquals("aaaa", show(copy));
        // Even with no match the answer is a separate object, and writing into it leaves the
        // receiver as "aaaa".
        assertNotSame(text, copy);
        copy.perform_with_with("at:put:", integer(1), character('b'));
        assertEquals("aaaa", show(text));
        // Matches do not overlap: "aaaa" holds two "aa" matches, giving "bb".
        assertEquals("bb", show(text.perform_with_with("copyReplaceAll:with:", string("aa"), string("b"))));
        // Scanning resumes after each replaced match, so positions 1-2 and 3-4 become X and the
        // fifth a is kept.
        assertEquals("XXa", show(string("aaaaa").perform_with_with("copyReplaceAll:with:", string("aa"), string("X"))));
    }

    @Test
    public void orderedCollectionsAnswerCollectAndCommaThemselves() {
        Object ordered = OrderedCollection.$class.with(integer(1));
        ordered.perform_with("add:", integer(2));
        assertEquals("(2 4)", show(ordered.perform_with("collect:", block(each -> each.perform_with("*", integer(2))))));
        // "," answers a new OrderedCollection holding both parts and leaves the receiver at (1 2).
        assertEquals("(1 2 3)", show(ordered.perform_with(",", array(3))));
        assertEquals("(1 2)", show(ordered));
        assertTrue(ordered.perform_with(",", array(3)) instanceof OrderedCollection);
        // Java evaluates the + operands left to right, so removeFirst runs before the receiver is
        // shown, which then prints (2).
        assertEquals("1 (2)", show(ordered.perform("removeFirst")) + " " + show(ordered));
    }

    @Test
    public void enumerationVisitsTheElementsInTheDocumentedOrder() {
        // Collects the shown arguments of every block call, in call order, across all the
        // enumerations below.
        final List<java.lang.String> seen = new ArrayList<>();
        // Answers its argument so it can stand in as an ordinary one-argument block.
        Object record = block(each -> {
            seen.add(show(each));
            return each;
        });
        TwoArgumentBlock recordPair = new TwoArgumentBlock() {
            public Object value_value(Object first, Object second) {
                seen.add(show(first) + ":" + show(second));
                return first;
            }
        };
        Object numbers = array(1, 2, 3);
        numbers.perform_with("do:", record);
        numbers.perform_with("reverseDo:", record);
        numbers.perform_with_with_with("from:to:do:", integer(2), integer(3), record);
        // Expected order: do: 1 2 3, then reverseDo: 3 2 1, then from:to:do: over indices 2..3.
        assertEquals(List.of("1", "2", "3", "3", "2", "1", "2", "3"), seen);
        seen.clear();
        // keysAndValuesDo: passes the 1-based index first and the element second, as in 1:$a.
        string("ab").perform_with("keysAndValuesDo:", recordPair);
        string("xyz").perform_with_with_with("from:to:keysAndValuesDo:", integer(2), integer(3), recordPair);
        // with:do: pairs elements by position, giving 1:$x, 2:$y, 3:$z.
        numbers.perform_with_with("with:do:", string("xyz"), recordPair);
        assertEquals(List.of("1:$a", "2:$b", "2:$y", "3:$z", "1:$x", "2:$y", "3:$z"), seen);
        seen.clear();
        // The separator runs only between elements, so three elements add two "|" and the empty
        // array on the next line adds nothing.
        numbers.perform_with_with("do:separatedBy:", record, block(() -> record.perform_with("value:", string("|"))));
        array().perform_with_with("do:separatedBy:", record, block(() -> record.perform_with("value:", string("|"))));
        assertEquals(List.of("1", "|", "2", "|", "3"), seen);
        // Three elements against two signal an error.
        assertEquals("Collections are of different sizes", errorText(block(() -> numbers.perform_with_with("with:do:", array(1, 2), recordPair))));
    }
}
