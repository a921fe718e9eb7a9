/*
 * Holds an ordered list of tests and runs each against one shared TestResult. run with no argument
 * creates a fresh TestResult, passes it to run:, and answers it, so counts from every test gather
 * in one place.
 */
package smalltalk.test;

import smalltalk.behavior.OneArgumentBlock;
import smalltalk.behavior.ZeroArgumentBlock;
import smalltalk.collection.OrderedCollection;

public class TestSuite extends smalltalk.behavior.Object {
	/**
	 * Tests in the order addTest added them; empty after initialize.
	 */
	protected OrderedCollection tests;
	
	public final static mClass $class = new mClass(TestSuite.testSuiteClass == null ? (TestSuite.testSuiteClass = classForName("smalltalk.test.TestSuite")) : TestSuite.testSuiteClass);
	static Class testSuiteClass;
	
	public static class mClass extends smalltalk.behavior.Object.mClass  {
	
		protected mClass(java.lang.Class javaClass) {
			super(javaClass);
		}
		public smalltalk.behavior.Object $new() {
			return ((TestSuite) super.$new()).initialize();
		}
	}
	public smalltalk.behavior.Behavior $class()  {
		return $class;
	}
	public smalltalk.behavior.Object tests() {
		return tests;
	}
	public smalltalk.behavior.Object tests(smalltalk.behavior.Object value) {
		tests = (OrderedCollection) value;
		return this;
	}
	public smalltalk.behavior.Object addTest(smalltalk.behavior.Object test) {
		tests().perform_with("add:", test);
		return this;
	}
	public smalltalk.behavior.Object initialize() {
		tests(OrderedCollection.$class.$new());
		return this;
	}
	public smalltalk.behavior.Object run() {
		return new ZeroArgumentBlock() {
			smalltalk.behavior.Object result;
			public smalltalk.behavior.Object value() {
				result = TestResult.$class.$new();
				// Qualified with TestSuite.this so the call goes to the suite's one-argument run,
				// not to a member of the block.
				TestSuite.this.run(result);
				return result;
			}
		}.value();
	}
	/**
	 * Sends run: to each test in list order with the same result object, so each test adds its own
	 * outcome to it.
	 */
	public smalltalk.behavior.Object run(smalltalk.behavior.Object aTestResult) {
		tests().$do(new OneArgumentBlock() {
			public smalltalk.behavior.Object value(smalltalk.behavior.Object test) {
				return test.perform_with("run:", aTestResult);
			}
		});
		return this;
	}
	
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
