/*
 * Drives TestModel, which picks the TestCase methods whose class and method names match a pattern,
 * runs them, and reports how many ran, failed and broke. The pattern takes the form class glob,
 * dot, method glob, and unusable tokens fall back to defaults. Two nested cases give it known
 * outcomes: PassingCase has two passing tests and a non-test method, and FailingCase has one
 * failure and one error. resultDetails includes the elapsed milliseconds, which details masks so
 * that the answers can be compared exactly.
 */
package smalltalk.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static smalltalk.Literals.isTrue;
import static smalltalk.Literals.show;
import static smalltalk.Literals.string;
import static smalltalk.Literals.text;

import org.junit.BeforeClass;
import org.junit.Test;

import smalltalk.behavior.Behavior;
import smalltalk.behavior.Object;

public class TestModelTest {
    /**
     * testOne and testTwo pass by answering self; one signals an Error, yet the counts below show
     * it is never run.
     */
    public static class PassingCase extends TestCase {
        /**
         * The class-side object that the instance-side $class() method answers.
         */
        public static final PassingCase.mClass $class = new PassingCase.mClass(PassingCase.class);

        public Behavior $class() {
            return $class;
        }

        public Object testOne() {
            return this;
        }

        public Object testTwo() {
            return this;
        }

        public Object one() {
            return smalltalk.behavior.Error.$class.signal(string("not a test"));
        }

        /**
         * Class-side counterpart whose constructor hands the Java class on to TestCase.mClass.
         */
        public static class mClass extends TestCase.mClass {
            protected mClass(java.lang.Class subject) {
                super(subject);
            }
        }
    }

    public static class FailingCase extends TestCase {
        public static final FailingCase.mClass $class = new FailingCase.mClass(FailingCase.class);

        public Behavior $class() {
            return $class;
        }

        /**
         * A TestFailure is counted as a failure, while the plain Error in testBreaks is counted as
         * an error.
         */
        public Object testFails() {
            return TestFailure.$class.signal(string("failed"));
        }

        public Object testBreaks() {
            return smalltalk.behavior.Error.$class.signal(string("broken"));
        }

        public static class mClass extends TestCase.mClass {
            protected mClass(java.lang.Class subject) {
                super(subject);
            }
        }
    }

    @BeforeClass
    public static void registerTheCases() {
        // Reading the static $class fields makes Java initialise both nested classes, running
        // their mClass constructors before any test runs.
        assertTrue(PassingCase.$class != null && FailingCase.$class != null);
    }

    /**
     * runTests answers the model itself, so the result can be asked for its details.
     */
    private static Object run(java.lang.String pattern) {
        Object model = TestModel.$class.$new();
        model.perform_with("testPattern:", string(pattern));
        return model.perform("runTests");
    }

    private static java.lang.String details(Object model) {
        // Masks the timing, e.g. "(12 ms)" becomes "(N ms)".
        return text(model.perform("resultDetails")).replaceAll("\\(\\d+ ms\\)", "(N ms)");
    }

    @Test
    public void runTestsRunsTheMatchingCasesAndCountsFailuresAndErrors() {
        // With no pattern set, all four tests of the two cases run.
        Object model = TestModel.$class.$new().perform("runTests");
        assertEquals("4 run, 1 failed, 1 errors (N ms)", details(model));
        // Results print as the Java class name, then >>#, then the selector.
        assertEquals("(smalltalk.test.TestModelTest$FailingCase>>#testFails)", show(model.perform("failureResults")));
        assertEquals("(smalltalk.test.TestModelTest$FailingCase>>#testBreaks)", show(model.perform("errorResults")));
        assertTrue(!isTrue(model.perform("testsPassed")));
        assertEquals("1 run, 1 failed, 0 errors (N ms)", details(run("*FailingCase.testFails")));
    }

    @Test
    public void testPatternFallsBackToTheDefaultsForEachMissingOrUnfitToken() {
        Object model = TestModel.$class.$new();
        model.perform_with("testPattern:", string(""));
        assertEquals("*.test*", text(model.perform("testPattern")));
        // The class token *Nothing falls back to *, while testOne is kept.
        model.perform_with("testPattern:", string("*Nothing.testOne"));
        assertEquals("*.testOne", text(model.perform("testPattern")));
        // The method token one is replaced by test*, even though PassingCase has a method named
        // one; the ! form run below behaves the same way and runs two tests.
        model.perform_with("testPattern:", string("*PassingCase one"));
        assertEquals("*PassingCase.test*", text(model.perform("testPattern")));
        assertEquals("2 run, 0 failed, 0 errors (N ms)", details(run("*PassingCase!one")));
    }

    @Test
    public void anEmptySuitePassesAndASecondRunReplacesTheFirst() {
        // testNothing is kept even though no method has that name, unlike one above, so nothing
        // runs and the empty suite still counts as passed.
        Object model = run("*PassingCase.testNothing");
        assertEquals("0 run, 0 failed, 0 errors (N ms)", details(model));
        assertTrue(isTrue(model.perform("testsPassed")));
        model.perform_with("testPattern:", string("*.testFails"));
        model.perform("runTests");
        assertEquals("1 run, 1 failed, 0 errors (N ms)", details(model));
        // A second run replaces the counts instead of adding to them.
        model.perform("runTests");
        assertEquals("1 run, 1 failed, 0 errors (N ms)", details(model));
    }
}
