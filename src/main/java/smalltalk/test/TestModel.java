/*
 * Collects test cases by matching class names and selector names against two patterns, runs them,
 * and keeps a timed summary of the outcome. A combined pattern string such as "Foo.testBar" is
 * split into a class half and a selector half, and each half falls back to its default on its own.
 * runTests builds a TestSuite from every TestCase subclass whose name the class pattern accepts
 * and every selector the selector pattern matches, times the run, and stores the TestResult it
 * returns. resultDetails, failureResults, errorResults and testsPassed then read that stored
 * result and the measured duration.
 */
package smalltalk.test;

import smalltalk.behavior.OneArgumentBlock;
import smalltalk.behavior.ZeroArgumentBlock;
import smalltalk.collection.StringPattern;
import smalltalk.magnitude.LongInteger;
import smalltalk.magnitude.SmallInteger;
import smalltalk.magnitude.Time;

public class TestModel extends smalltalk.behavior.Object {
	/**
	 * Class-name pattern, handed to StringPattern accepts: for each TestCase subclass name; "*"
	 * after initialize.
	 */
	protected smalltalk.collection.String classPattern;
	/**
	 * Selector pattern, used as the receiver of matches: against each selector of a matching
	 * class; "test*" after initialize.
	 */
	protected smalltalk.collection.String selectorPattern;
	/**
	 * Milliseconds taken by the last runTests, including building the suite; zero until the first
	 * run.
	 */
	protected LongInteger duration;
	/**
	 * Replaced as a whole by each runTests; initialize sets an empty TestResult so the reporting
	 * methods work before any run.
	 */
	protected TestResult result;
	
	/**
	 * Resolves the Java class once and caches it in testModelClass; classForName turns a missing
	 * class into NoClassDefFoundError while the class is being initialized.
	 */
	public final static mClass $class = new mClass(TestModel.testModelClass == null ? (TestModel.testModelClass = classForName("smalltalk.test.TestModel")) : TestModel.testModelClass);
	static Class testModelClass;
	
	public static class mClass extends smalltalk.behavior.Object.mClass  {
	
		protected mClass(java.lang.Class javaClass) {
			super(javaClass);
		}
		/**
		 * subStrings: splits on any one of these characters, so "Foo.testBar", "Foo testBar" and
		 * "Foo!testBar" all give the tokens "Foo" and "testBar".
		 */
		public smalltalk.behavior.Object classSelectorDelimiters() {
			return smalltalk.behavior.Object.primitive.StringFrom(" .!");
		}
		public smalltalk.behavior.Object defaultClassPattern() {
			return smalltalk.behavior.Object.primitive.StringFrom("*");
		}
		public smalltalk.behavior.Object defaultClassSelectorDelimiter() {
			return smalltalk.behavior.Object.primitive.StringFrom(".");
		}
		public smalltalk.behavior.Object defaultSelectorPattern() {
			return smalltalk.behavior.Object.primitive.StringFrom("test*");
		}
		/**
		 * Every instance made through the class side is passed through initialize, so it starts
		 * with both default patterns, a zero duration and an empty result.
		 */
		public smalltalk.behavior.Object $new() {
			return ((TestModel) super.$new()).initialize();
		}
	}
	
	public smalltalk.behavior.Behavior $class()  {
		return $class;
	}
	/**
	 * The instance-side defaults forward to the class side through perform, so the values are
	 * defined only in mClass.
	 */
	public smalltalk.behavior.Object classSelectorDelimiters() {
		return $class().perform("classSelectorDelimiters");
	}
	public smalltalk.behavior.Object defaultClassPattern() {
		return $class().perform("defaultClassPattern");
	}
	public smalltalk.behavior.Object defaultClassSelectorDelimiter() {
		return $class().perform("defaultClassSelectorDelimiter");
	}
	public smalltalk.behavior.Object defaultSelectorPattern() {
		return $class().perform("defaultSelectorPattern");
	}
	public smalltalk.behavior.Object classPattern() {
		return classPattern;
	}
	public smalltalk.behavior.Object classPattern(smalltalk.behavior.Object value) {
		classPattern = (smalltalk.collection.String) value;
		return this;
	}
	public smalltalk.behavior.Object selectorPattern() {
		return selectorPattern;
	}
	public smalltalk.behavior.Object selectorPattern(smalltalk.behavior.Object value) {
		selectorPattern = (smalltalk.collection.String) value;
		return this;
	}
	public smalltalk.magnitude.LongInteger duration() {
		return duration;
	}
	public smalltalk.behavior.Object duration(smalltalk.behavior.Object value) {
		duration = (LongInteger) value;
		return this;
	}
	public smalltalk.behavior.Object testPattern() {
		// Always joins with ".", whichever delimiter the parsed string used; with the defaults
		// this gives "*.test*".
		return classPattern().perform_with(",", defaultClassSelectorDelimiter()).perform_with(",", selectorPattern());
	}
	/**
	 * Each half is chosen separately: "Foo.bar" sets the class pattern "Foo" (if some class
	 * matches it) but keeps the selector pattern "test*".
	 */
	public smalltalk.behavior.Object testPattern(smalltalk.behavior.Object patternString) {
		classPattern(classPatternFrom(patternString));
		selectorPattern(selectorPatternFrom(patternString));
		return this;
	}
	public smalltalk.test.TestResult result() {
		return result;
	}
	public smalltalk.behavior.Object result(smalltalk.behavior.Object value) {
		result = (TestResult) value;
		return this;
	}
	public smalltalk.behavior.Object initialize() {
		result(TestResult.$class.$new());
		classPattern(defaultClassPattern());
		selectorPattern(defaultSelectorPattern());
		// Converted with asLongInteger because the duration setter casts its argument to
		// LongInteger.
		duration(((SmallInteger) smalltalk.behavior.Object.primitive.IntegerFrom(0)).asLongInteger());
		return this;
	}
	/**
	 * Joins printString values with "," concatenation, e.g. 3 run, 1 failure, 0 errors and 12 ms
	 * give "3 run, 1 failed, 0 errors (12 ms)".
	 */
	public smalltalk.behavior.Object resultDetails() {
		return 
			result()
				.perform("runCount")
					.printString()
			.perform_with(",",
				smalltalk.behavior.Object.primitive.StringFrom(" run, "))
			.perform_with(",", 
				result().perform("failureCount").printString())
			.perform_with(",",
				smalltalk.behavior.Object.primitive.StringFrom(" failed, "))
			.perform_with(",", 
				result().perform("errorCount").printString())
			.perform_with(",", 
				smalltalk.behavior.Object.primitive.StringFrom(" errors ("))
			.perform_with(",", 
				duration().printString())
			.perform_with(",", 
				smalltalk.behavior.Object.primitive.StringFrom(" ms)"));
	}
	/**
	 * Answers an Array holding the printString of each failed case, in the order the result
	 * recorded them; errorResults does the same for errors.
	 */
	public smalltalk.behavior.Object failureResults() {
		return result()
				.perform("failures")
				.perform_with("collect:", new OneArgumentBlock() {
					public smalltalk.behavior.Object value(smalltalk.behavior.Object failure) {
						return failure.printString();
					}
				})
				.perform("asArray");
	}
	public smalltalk.behavior.Object errorResults() {
		return result()
				.perform("errors")
				.perform_with("collect:", new OneArgumentBlock() {
					public smalltalk.behavior.Object value(smalltalk.behavior.Object error) {
						return error.printString();
					}
				})
				.perform("asArray");
	}
	/**
	 * The suite is built inside the timed block, so duration covers gathering classes and
	 * selectors as well as running; the block answers nil because only its assignment to result
	 * matters.
	 */
	public smalltalk.behavior.Object runTests() {
		duration(
			Time.$class.millisecondsToRun(new ZeroArgumentBlock() {
				public smalltalk.behavior.Object value() {
					result(suite().perform("run"));
					return smalltalk.behavior.Object.primitive.literalNil();
				}
			}));
		return this;
	}
	/**
	 * For each matching class, the selectors that selectorPattern matches become tests via
	 * selector:, added class by class; a class with no matching selector adds nothing, and no
	 * matching class gives an empty suite.
	 */
	public smalltalk.behavior.Object suite() {
		return new ZeroArgumentBlock() {
			smalltalk.behavior.Object suite;
			public smalltalk.behavior.Object value() {
				suite = TestSuite.$class.$new();
				matchingClasses().$do(new OneArgumentBlock() {
					smalltalk.behavior.Object matchingSelectors;
					public smalltalk.behavior.Object value(smalltalk.behavior.Object testClass) {
						matchingSelectors = testClass.perform("selectors").perform_with("select:", new OneArgumentBlock() {
							public smalltalk.behavior.Object value(smalltalk.behavior.Object selector) {
								return selectorPattern().perform_with("matches:", selector);
							}
						});
						return matchingSelectors.$do(new OneArgumentBlock() {
							public smalltalk.behavior.Object value(smalltalk.behavior.Object selector) {
								return suite.perform_with("addTest:", testClass.perform_with("selector:", selector));
							}
						});
					}
				});
				return suite;
			}
		}.value();
	}
	/**
	 * Only the first token is used, and only if it matches at least one TestCase subclass:
	 * "Foo.testBar" gives "Foo" when some class name is accepted, while an empty string or
	 * "Nope.testX" with no match gives "*".
	 */
	public smalltalk.behavior.Object classPatternFrom(smalltalk.behavior.Object patternString) {
		return new ZeroArgumentBlock() {
			smalltalk.behavior.Object tokens;
			public smalltalk.behavior.Object value() {
				tokens = patternString.perform_with("subStrings:", classSelectorDelimiters());
				return !smalltalk.behavior.Object.primitive.booleanFrom(tokens.perform("isEmpty")) ? new ZeroArgumentBlock() {				
					smalltalk.behavior.Object newClassPattern;
					public smalltalk.behavior.Object value() {
						newClassPattern = tokens.perform("first");						
						return !smalltalk.behavior.Object.primitive.booleanFrom(matchingClassesForPattern(newClassPattern).perform("isEmpty")) ? new ZeroArgumentBlock() {
							public smalltalk.behavior.Object value() {
								return newClassPattern;
							}
						}.value() : new ZeroArgumentBlock() {
							public smalltalk.behavior.Object value() {
								return defaultClassPattern();
							}
						}.value();						
					}
				}.value() : new ZeroArgumentBlock() {
					public smalltalk.behavior.Object value() { 
						return defaultClassPattern(); 
					}
				}.value();
			}
		}.value();
	}
	public smalltalk.behavior.Object matchingClasses() {
		return matchingClassesForPattern(classPattern());
	}
	/**
	 * Wraps the pattern in a StringPattern and selects from all TestCase subclasses those whose
	 * name it accepts.
	 */
	public smalltalk.behavior.Object matchingClassesForPattern(smalltalk.behavior.Object patternString) {
		return new ZeroArgumentBlock() {
			smalltalk.behavior.Object pattern;
			public smalltalk.behavior.Object value() {
				pattern = new StringPattern(patternString);
				return (TestCase.$class.allSubclasses()).perform_with("select:", new OneArgumentBlock() {
					public smalltalk.behavior.Object value(smalltalk.behavior.Object testClass) {
						return pattern.perform_with("accepts:", testClass.perform("name"));
					}
				});
			}
		}.value();
	}
	/**
	 * Needs two or more tokens, takes the second, and keeps it only if "test*" matches it;
	 * "Foo.testBar.x" gives "testBar", while "Foo" or "Foo.bar" give "test*".
	 */
	public smalltalk.behavior.Object selectorPatternFrom(smalltalk.behavior.Object patternString) {
		return new ZeroArgumentBlock() {
			smalltalk.behavior.Object tokens;
			public smalltalk.behavior.Object value() {
				tokens = patternString.perform_with("subStrings:", classSelectorDelimiters());
				return smalltalk.behavior.Object.primitive.booleanFrom( ((smalltalk.behavior.Boolean) tokens.perform("isEmpty").perform("not")).and(new ZeroArgumentBlock() {
					public smalltalk.behavior.Object value() {
						return tokens.perform("size").perform_with(">=", smalltalk.behavior.Object.primitive.IntegerFrom(2));
					}
				})) ? new ZeroArgumentBlock() {
					smalltalk.behavior.Object methodPattern;
					public smalltalk.behavior.Object value() {
						methodPattern = tokens.perform_with("at:", smalltalk.behavior.Object.primitive.IntegerFrom(2));
						return smalltalk.behavior.Object.primitive.booleanFrom(defaultSelectorPattern().perform_with("matches:", methodPattern)) ? new ZeroArgumentBlock() {
							public smalltalk.behavior.Object value() {
								return methodPattern;
							}
						}.value() : new ZeroArgumentBlock() {
							public smalltalk.behavior.Object value() {
								return defaultSelectorPattern();
							}
						}.value();
					}
				}.value() : new ZeroArgumentBlock() {
					public smalltalk.behavior.Object value() {
						return defaultSelectorPattern();
					}
				}.value();
			}
		}.value();
	}
	/**
	 * Compares run count with correct count (runs minus failures minus errors), so it answers true
	 * when nothing failed or errored, including when no test ran.
	 */
	public smalltalk.behavior.Object testsPassed() {
		return result.runCount().$equal(result.correctCount());
	}
	
	/**
	 * Wraps the checked ClassNotFoundException in an unchecked error so it can be used in the
	 * static $class initializer.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
