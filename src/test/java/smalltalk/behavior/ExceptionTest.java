/*
 * Exercises the handler protocol of the package's own Exception and Error classes, which shadow
 * java.lang's here. It checks what on:do: answers, how each way out of a handler resumes control,
 * which handler takes an exception, and how descriptions, unhandled errors and non-local exits
 * behave.
 */
package smalltalk.behavior;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static smalltalk.Literals.block;
import static smalltalk.Literals.integer;
import static smalltalk.Literals.isTrue;
import static smalltalk.Literals.on_do;
import static smalltalk.Literals.string;
import static smalltalk.Literals.text;

import org.junit.Test;

public class ExceptionTest {
    /**
     * Differs from Exception only in answering true to isResumable, which the resume: tests rely
     * on.
     */
    public static class Resumable extends Exception {
        public static final Resumable.mClass $class = new Resumable.mClass(Resumable.class);

        public Behavior $class() {
            return $class;
        }

        public Object isResumable() {
            return Object.primitive.literalTrue();
        }

        public static class mClass extends Exception.mClass {
            protected mClass(java.lang.Class subject) {
                super(subject);
            }
        }
    }

    private static int number(Object aNumber) {
        return ((smalltalk.magnitude.Number) aNumber).primitiveInteger();
    }

    @Test
    public void onDoAnswersTheHandlersValue() {
        assertEquals("boom", text(on_do(block(() -> Error.$class.signal(string("boom"))), Error.$class,
            block(error -> error.perform("messageText")))));
    }

    @Test
    public void returnRetryAndRetryUsingLeaveTheHandlerAsTheCommentsSay() {
        assertEquals(5, number(on_do(block(() -> Error.$class.signal()), Error.$class,
            block(error -> error.perform_with("return:", integer(5))))));
        // The counter lives in an array so the lambda can change it. Tries 1 and 2 signal, and
        // retry reruns the whole block; try 3 answers 3.
        final int[] tries = {0};
        assertEquals(3, number(on_do(block(() -> ++tries[0] < 3 ? Error.$class.signal() : integer(tries[0])), Error.$class,
            block(error -> error.perform("retry")))));
        assertEquals(7, number(on_do(block(() -> Error.$class.signal()), Error.$class,
            block(error -> error.perform_with("retryUsing:", block(() -> integer(7)))))));
    }

    @Test
    public void resumeAnswersTheValueFromSignalOnlyForResumableExceptions() {
        // resume: 4 makes signal itself answer 4, so the block goes on to compute 4 + 1 and on:do:
        // answers 5.
        assertEquals(5, number(on_do(block(() -> Resumable.$class.signal().perform_with("+", integer(1))), Resumable.$class,
            block(exception -> exception.perform_with("resume:", integer(4))))));
        // Error is not resumable, so resume: signals a ControlError from inside the inner handler.
        // The outer handler answers that ControlError for checking.
        Object controlError = on_do(block(() -> on_do(block(() -> Error.$class.signal()), Error.$class,
            block(error -> error.perform_with("resume:", integer(4))))), ControlError.$class, block(error -> error));
        assertTrue(isTrue(controlError.isKindOf(ControlError.$class)));
        assertEquals("Attempt to resume from a non-resumable exception", text(controlError.perform("messageText")));
    }

    @Test
    public void passAndOuterHandOnToTheEnclosingHandler() {
        // pass hands the Error to the outer handler, whose 2 becomes the answer. The + 10 never
        // runs, or the result would be 12.
        assertEquals(2, number(on_do(block(() -> on_do(block(() -> Error.$class.signal()), Error.$class,
            block(error -> error.perform("pass"))).perform_with("+", integer(10))), Error.$class, block(error -> integer(2)))));
        // outer answers the outer handler's resume: value, 5, to the inner handler, which adds 10,
        // so both on:do: sends answer 15.
        assertEquals(15, number(on_do(block(() -> on_do(block(() -> Resumable.$class.signal()), Resumable.$class,
            block(exception -> exception.perform("outer").perform_with("+", integer(10))))), Resumable.$class,
            block(exception -> exception.perform_with("resume:", integer(5))))));
    }

    @Test
    public void resignalAsSignalsTheReplacementWhereTheOriginalWasSignaled() {
        // The inner handler takes only Resumable, so the replacement Error reaches the outer Error
        // handler.
        assertEquals("replaced", text(on_do(block(() -> on_do(block(() -> Resumable.$class.signal()), Resumable.$class,
            block(exception -> exception.perform_with("resignalAs:", Error.$class.$new().perform_with("messageText:", string("replaced")))))),
            Error.$class, block(error -> error.perform("messageText")))));
    }

    @Test
    public void anExceptionIsNestedWhenAnOuterHandlerWouldTakeIt() {
        // isNested is true when inner runs inside another Error handler and false when it runs
        // alone.
        ZeroArgumentBlock inner = block(() -> on_do(block(() -> Error.$class.signal()), Error.$class, block(error -> error.perform("isNested"))));
        assertTrue(isTrue(on_do(inner, Error.$class, block(error -> integer(0)))));
        assertTrue(!isTrue(inner.value()));
    }

    @Test
    public void anExceptionSetHandlesWhatAnyOfItsSelectorsHandles() {
        // Joining two classes with "," makes one selector. The "c" Error matches neither class, so
        // it skips the handler that would answer "wrong".
        Object selector = Resumable.$class.perform_with(",", ControlError.$class);
        assertEquals("a", text(on_do(block(() -> Resumable.$class.signal(string("a"))), selector, block(e -> e.perform("messageText")))));
        assertEquals("b", text(on_do(block(() -> ControlError.$class.signal(string("b"))), selector, block(e -> e.perform("messageText")))));
        assertEquals("c", text(on_do(block(() -> on_do(block(() -> Error.$class.signal(string("c"))), selector, block(e -> string("wrong")))),
            Error.$class, block(e -> e.perform("messageText")))));
    }

    @Test
    public void anErrorSignaledInAHandlerGoesToTheHandlerOutsideIt() {
        // The Error signaled inside the first handler is taken by the outer handler, not by that
        // same one.
        assertEquals("second", text(on_do(block(() -> on_do(block(() -> Error.$class.signal(string("first"))), Error.$class,
            block(error -> Error.$class.signal(string("second"))))), Error.$class, block(error -> error.perform("messageText")))));
    }

    @Test
    public void descriptionAndTagFallBackAsTheCommentsSay() {
        Object error = Error.$class.$new();
        // Without messageText, description is the class name and tag is nil. After messageText:,
        // both answer that text until tag: sets a tag of its own.
        assertEquals("smalltalk.behavior.Error", text(error.perform("description")));
        assertTrue(isTrue(error.perform("tag").isNil()));
        error.perform_with("messageText:", string("text"));
        assertEquals("text", text(error.perform("description")));
        assertEquals("text", text(error.perform("tag")));
        error.perform_with("tag:", string("tag"));
        assertEquals("tag", text(error.perform("tag")));
    }

    @Test
    public void anUnhandledErrorStopsWithItsDescription() {
        try {
            Error.$class.signal(string("nobody handles this"));
            fail();
        } catch (RuntimeException unhandled) {
            assertEquals("nobody handles this", unhandled.getMessage());
        }
    }

    @Test
    public void theHandlerEnvironmentIsRestoredAfterANonLocalExit() {
        try {
            // MethodExit is a Java throw, not a signal. It leaves on:do: and is taken below by
            // exitOn with the same tag.
            on_do(block(() -> {
                throw new MethodExit("Caller.method", integer(1));
            }), Error.$class, block(error -> error));
            fail();
        } catch (MethodExit exit) {
            exit.exitOn("Caller.method");
        }
        // on:do: must remove its handler even on this exit, or later signals would find a stale
        // one.
        assertTrue(isTrue(ExceptionHandler.$class.environmentForCurrentThread().isNil()));
    }
}
