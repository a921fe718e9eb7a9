/*
 * Represents one runnable test by the name of a method. The class-side selector: builds an
 * instance holding that name. run: hands the case to a result object by sending it runCase:, and
 * runCase performs the named method on this instance. printString renders the case for reports.
 */
package smalltalk.test;

/**
 * One test: an instance runs the method that its selector names. Subclasses hold the test*
 * methods.
 */
public class TestCase extends smalltalk.behavior.Object {
	protected smalltalk.collection.String selector;
	
	public final static mClass $class = new mClass(TestCase.testCaseClass == null ? (TestCase.testCaseClass = classForName("smalltalk.test.TestCase")) : TestCase.testCaseClass);
	static Class testCaseClass;
	
	public static class mClass extends smalltalk.behavior.Object.mClass {
	
		protected mClass(java.lang.Class javaClass) {
			super(javaClass);
		}
		public smalltalk.behavior.Object selector(smalltalk.behavior.Object aSelector) {
			// The cast requires the receiving metaclass to build a TestCase or a subclass.
			return ((TestCase) $new()).setSelector(aSelector);
		}
	}
	
	public smalltalk.behavior.Behavior $class() {
		return $class;
	}
	public smalltalk.behavior.Object selector() {
		return selector;
	}
	public smalltalk.behavior.Object setSelector(smalltalk.behavior.Object aSelector) {
		selector = (smalltalk.collection.String) aSelector;
		return this;
	}
	public smalltalk.behavior.Object run(smalltalk.behavior.Object aTestResult) {
		return aTestResult.perform_with("runCase:", this);
	}
	public smalltalk.behavior.Object runCase() {
		// The selector must name a method with no arguments, such as testBar, because perform is
		// given none.
		return perform(selector.primitiveString());
	}
	/**
	 * The class name and the selector, as in "smalltalk.test.FooTest>>#testBar".
	 */
	public smalltalk.behavior.Object printString() {
		// Uses $class() rather than TestCase's own metaclass, so a subclass prints its own name.
		return smalltalk.behavior.Object.primitive.StringFrom(((smalltalk.collection.String) $class().name()).primitiveString() + ">>#" + selector.primitiveString());
	}
	
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
