/*
 * Declares only the setup every class here has: a nested mClass under Error's class side, and a
 * $class object built from the Java class name.
 */
package smalltalk.behavior;

/**
 * Raised when a handler for a non-resumable exception completes without leaving its on:do:.
 */
public class UnresumableException extends Error {
    public static class mClass extends Error.mClass {

// protected constructor

   protected mClass(java.lang.Class primitiveClass) {
       super(primitiveClass);
   }

 }

  /**
   * classForName resolves this class's own name, and the loadedClass cache is set once during
   * static initialization.
   */
  public static final UnresumableException.mClass $class = new UnresumableException.mClass(
      UnresumableException.loadedClass == null ?
          (UnresumableException.loadedClass = classForName("smalltalk.behavior.UnresumableException")) :
          UnresumableException.loadedClass);

  public Behavior $class() {
      return $class;
  }

static java.lang.Class loadedClass;
static java.lang.Class classForName (String s) {
  try {
  return java.lang.Class.forName(s);
  }catch (ClassNotFoundException e) {
    throw new NoClassDefFoundError(e.getMessage());
  }
}
} // end of UnresumableException
