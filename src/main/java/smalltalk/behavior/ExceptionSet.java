/*
 * Collects exception selectors in insertion order. $append adds one and answers the set, so a, b,
 * c chains, and handles: asks each selector in turn. ExceptionHandler treats a set like any single
 * selector, since it only sends handles:.
 */
package smalltalk.behavior;

/**
 * The exception selectors joined with ",": it handles an exception when one of them does.
 */
public class ExceptionSet extends Object {
    public static class mClass extends Object.mClass {

// protected constructor

   protected mClass(java.lang.Class primitiveClass) {
       super(primitiveClass);
   }

// public methods

   public ExceptionSet with(Object anExceptionSelector) {
       // A fresh set holding just this one selector; further selectors join through $append.
       return (ExceptionSet) new ExceptionSet().$append(anExceptionSelector);
   }

 }

  public static final ExceptionSet.mClass $class = new ExceptionSet.mClass(
      ExceptionSet.loadedClass == null ?
          (ExceptionSet.loadedClass = classForName("smalltalk.behavior.ExceptionSet")) :
          ExceptionSet.loadedClass);

  public Behavior $class() {
      return $class;
  }

  /**
   * Duplicates are kept; they change no answer.
   */
  protected final java.util.List<Object> selectors = new java.util.ArrayList<>();

  public Object $append(Object anExceptionSelector) {
      selectors.add(anExceptionSelector);
      return this;
  }

  public Object handles(Object anException) {
      for (Object each : selectors) {
          // Stops at the first selector that answers true, so later selectors are not asked. An
          // empty set answers false, and each selector's answer must be true or false.
          if (Object.primitive.booleanFrom(each.perform_with("handles:", anException))) {
              return Object.primitive.literalTrue();
          }
      }
      return Object.primitive.literalFalse();
  }

static java.lang.Class loadedClass;
static java.lang.Class classForName (String s) {
  try {
  return java.lang.Class.forName(s);
  }catch (ClassNotFoundException e) {
    throw new NoClassDefFoundError(e.getMessage());
  }
}
} // end of ExceptionSet
