/*
 * Records the outcome of running test cases: how many were run, and which cases ended in a test
 * failure or an error. runCase bumps the count, runs the case inside two nested on:do: handlers,
 * and appends the case to failures or errors according to which handler caught the signal. The
 * counts, correctCount and defects are all derived from these three fields.
 */
package smalltalk.test;

import smalltalk.behavior.OneArgumentBlock;
import smalltalk.behavior.ZeroArgumentBlock;
import smalltalk.collection.OrderedCollection;
import smalltalk.magnitude.SmallInteger;

public class TestResult extends smalltalk.behavior.Object {
	/**
	 * Counts every case passed to runCase, whatever its outcome.
	 */
	protected SmallInteger runCount;
	/**
	 * Cases whose run signalled the testFailureException class, in the order they ran.
	 */
	protected OrderedCollection failures;
	protected OrderedCollection errors;
	
	public final static mClass $class = new mClass(
			TestResult.testResultClass == null ? (TestResult.testResultClass = classForName("smalltalk.test.TestResult")) : TestResult.testResultClass);
	
	static Class testResultClass;
	
	public static class mClass extends smalltalk.behavior.Object.mClass {
	
		protected mClass(java.lang.Class javaClass) {
			super(javaClass);
		}
		
		public smalltalk.behavior.Object $new() {
			return ((TestResult) super.$new()).initialize();
		}
		/**
		 * The exception class whose signals are recorded as failures rather than errors.
		 */
		public smalltalk.behavior.Object testFailureException() {
			return TestFailure.$class;
		}
	}
	
	public smalltalk.behavior.Behavior $class() {
		return $class;
	}
	public smalltalk.behavior.Object correctCount() {
		// Run count minus failures minus errors: 5 run, 1 failure and 2 errors give 2.
		return runCount().perform_with("-", failureCount()).perform_with("-", errorCount());
	}
	public smalltalk.behavior.Object defects() {
		// Errors come first, then failures.
		return errors().perform_with(",", failures());
	}
	public smalltalk.behavior.Object errorCount() {
		return errors().perform("size");
	}
	public smalltalk.behavior.Object errors() {
		return errors;
	}
	public smalltalk.behavior.Object errors(smalltalk.behavior.Object value) {
		errors = (OrderedCollection) value;
		return this;
	}
	public smalltalk.behavior.Object failureCount() {
		return failures().perform("size");
	}
	public smalltalk.behavior.Object failures() {
		return failures;
	}
	public smalltalk.behavior.Object failures(smalltalk.behavior.Object value) {
		failures = (OrderedCollection) value;
		return this;
	}
	public smalltalk.behavior.Object initialize() {
		runCount(smalltalk.behavior.Object.primitive.IntegerFrom(0));
		errors(OrderedCollection.$class.$new());
		failures(OrderedCollection.$class.$new());
		return this;
	}
	/**
	 * The count is increased before the case runs, so cases that fail or error are still counted.
	 * The inner handler sees a signal first, so a test failure is added to failures and, once its
	 * handler completes, does not reach the outer Error handler; any other Error goes to errors.
	 * The case itself is stored, not the exception.
	 */
	public smalltalk.behavior.Object runCase(smalltalk.behavior.Object aTestCase) {
		runCount(runCount().perform_with("+", smalltalk.behavior.Object.primitive.IntegerFrom(1)));
		new ZeroArgumentBlock() {
			public smalltalk.behavior.Object value() {
				new ZeroArgumentBlock() {
					public smalltalk.behavior.Object value() {
						return aTestCase.perform("runCase");
					}
				}.perform_with_with("on:do:", testFailureException(), new OneArgumentBlock() {
					public smalltalk.behavior.Object value(smalltalk.behavior.Object exception) {
						return failures().perform_with("add:", aTestCase);
					}
				});
				return smalltalk.behavior.Object.primitive.literalNil();
			}
		}.perform_with_with("on:do:", smalltalk.behavior.Error.$class, new OneArgumentBlock() {
			public smalltalk.behavior.Object value(smalltalk.behavior.Object exception) {
				return errors().perform_with("add:", aTestCase);
			}
		});
		return this;
	}
	public smalltalk.behavior.Object runCount() {
		return runCount;
	}
	public smalltalk.behavior.Object runCount(smalltalk.behavior.Object value) {
		runCount = (SmallInteger) value;
		return this;
	}
	/**
	 * Looked up on the class side through perform.
	 */
	public smalltalk.behavior.Object testFailureException() {
		return $class().perform("testFailureException");
	}
	
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
