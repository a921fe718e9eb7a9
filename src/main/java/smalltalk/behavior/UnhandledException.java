/*
 * Ends evaluation of an exception that no handler takes. The class side's raise: asks the
 * exception for its description and throws that as a Java RuntimeException, which leaves every
 * on:do:, because ExceptionHandler's catches take only MethodExit.
 */
package smalltalk.behavior;

/**
 * Where an exception that no handler takes ends: its class side stops the evaluation.
 */
public class UnhandledException extends Exception {
    public static class mClass extends Exception.mClass {

// protected constructor

   protected mClass(java.lang.Class primitiveClass) {
       super(primitiveClass);
   }

// public methods

   /**
    * Throws an unchecked Java exception whose message is anException's description.
    */
   public Object raise(Object anException) {
       // Sent through perform, so any object with a description method works, and its answer may
       // be any object.
       Object description = anException.perform("description");
       // A description that is not a String is replaced by its printString, so nil becomes "nil";
       // the Java message is the raw string.
       throw new RuntimeException(((smalltalk.collection.String) (description instanceof smalltalk.collection.String ? description : description.printString())).primitiveString());
   }

 }

  public static final UnhandledException.mClass $class = new UnhandledException.mClass(
      UnhandledException.loadedClass == null ?
          (UnhandledException.loadedClass = classForName("smalltalk.behavior.UnhandledException")) :
          UnhandledException.loadedClass);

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
} // end of UnhandledException
