/*
 * Exception subclass that adds no behavior of its own. It defines only its class-side object,
 * which $class returns, and inherits non-resumable signaling and handling from Exception.
 */
package smalltalk.behavior;

public class Error extends Exception {
    public static class mClass extends Exception.mClass {

// protected constructor

   protected mClass(java.lang.Class primitiveClass) {
       super(primitiveClass);
   }

 }

  public static final Error.mClass $class = new Error.mClass(
      Error.loadedClass == null ?
          (Error.loadedClass = classForName("smalltalk.behavior.Error")) :
          Error.loadedClass);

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
} // end of Error
