/*
 * Abstract base for blocks that take one argument. A subclass supplies value:, which callers such
 * as ExceptionHandler.run use to pass in the signaled exception.
 */
package smalltalk.behavior;

/**
 * A block of one argument: subclasses implement value:.
 */
public abstract class OneArgumentBlock extends Object {
    public static class mClass extends Object.mClass {

// protected constructor

   protected mClass(java.lang.Class primitiveClass) {
       super(primitiveClass);
   }

 }

  public static final OneArgumentBlock.mClass $class = new OneArgumentBlock.mClass(
      OneArgumentBlock.loadedClass == null ?
          (OneArgumentBlock.loadedClass = classForName("smalltalk.behavior.OneArgumentBlock")) :
          OneArgumentBlock.loadedClass);

  public Behavior $class() {
      return $class;
  }

  /**
   * perform reaches this as value:, since MethodCache maps that selector to the Java name value
   * with one parameter.
   */
  public abstract Object value(Object anObject);

static java.lang.Class loadedClass;
static java.lang.Class classForName (String s) {
  try {
  return java.lang.Class.forName(s);
  }catch (ClassNotFoundException e) {
    throw new NoClassDefFoundError(e.getMessage());
  }
}
} // end of OneArgumentBlock
