/*
 * Zero-argument blocks: a subclass supplies value, and the loop and the handler here are built on
 * repeated or guarded calls to it. The class-side object $class is made once, from the Java class
 * that classForName loads on first use and caches in loadedClass.
 */
package smalltalk.behavior;

/**
 * A block without arguments: subclasses implement value.
 */
public abstract class ZeroArgumentBlock extends Object {
    public static class mClass extends Object.mClass {

// protected constructor

   protected mClass(java.lang.Class primitiveClass) {
       super(primitiveClass);
   }

 }

  public static final ZeroArgumentBlock.mClass $class = new ZeroArgumentBlock.mClass(
      ZeroArgumentBlock.loadedClass == null ?
          (ZeroArgumentBlock.loadedClass = classForName("smalltalk.behavior.ZeroArgumentBlock")) :
          ZeroArgumentBlock.loadedClass);

  public Behavior $class() {
      return $class;
  }

  public abstract Object value();

  /**
   * Evaluates aBlock for as long as the receiver answers true.
   */
  public Object whileTrue(ZeroArgumentBlock aBlock) {
      // The receiver is evaluated again before every pass. If it answers false the first time,
      // aBlock never runs, and the loop always answers nil.
      while (Object.primitive.booleanFrom(value())) {
          aBlock.value();
      }
      return Object.primitive.literalNil();
  }

  /**
   * Evaluates the receiver with a handler for the exceptions that exceptionSelector handles.
   */
  public Object on_do(Object exceptionSelector, OneArgumentBlock handlerBlock) {
      return new ExceptionHandler(exceptionSelector, handlerBlock).evaluate(this);
  }

static java.lang.Class loadedClass;
static java.lang.Class classForName (String s) {
  try {
  return java.lang.Class.forName(s);
  }catch (ClassNotFoundException e) {
    throw new NoClassDefFoundError(e.getMessage());
  }
}
} // end of ZeroArgumentBlock
