/*
 * Error subclass with its own class-side object. Exception signals it with a message when code
 * resumes a non-resumable exception or signals one that already has an active handler.
 */
package smalltalk.behavior;

public class ControlError extends Error {
    public static class mClass extends Error.mClass {

// protected constructor

   protected mClass(java.lang.Class primitiveClass) {
       super(primitiveClass);
   }

 }

  public static final ControlError.mClass $class = new ControlError.mClass(
      ControlError.loadedClass == null ?
          (ControlError.loadedClass = classForName("smalltalk.behavior.ControlError")) :
          ControlError.loadedClass);

  /**
   * Returns this class's shared object, so instances answer ControlError rather than Error.
   */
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
} // end of ControlError
