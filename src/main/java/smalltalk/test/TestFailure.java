/*
 * Marks a failed check as distinct from other errors. Its own metaclass inherits signaling from
 * Error's, so handlers can name TestFailure.$class specifically.
 */
package smalltalk.test;

/**
 * Signaled by a test case whose check fails. It is an Error, so a case that signals it is recorded
 * as failed, not as in error, by the inner handler of TestResult.runCase:.
 */
public class TestFailure extends smalltalk.behavior.Error {
	
	/**
	 * testFailureClass is declared after this line and is still null here, so classForName always
	 * runs.
	 */
	public final static mClass $class = new mClass(TestFailure.testFailureClass == null ? (TestFailure.testFailureClass = classForName("smalltalk.test.TestFailure")) : TestFailure.testFailureClass);
	static Class testFailureClass;
	
	public static class mClass extends smalltalk.behavior.Error.mClass {
	
		protected mClass(java.lang.Class javaClass) {
			super(javaClass);
		}
	}
	
	public smalltalk.behavior.Behavior $class() {
		return $class;
	}
	
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
