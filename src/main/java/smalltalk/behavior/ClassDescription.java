/*
 * Abstract base between Behavior and Class. Instances answer the shared ClassDescription
 * class-side object from $class unless a subclass overrides it, as Class does, and every subclass
 * must supply name.
 */
package smalltalk.behavior;

public abstract class ClassDescription extends Behavior {
    public static class mClass extends Behavior.mClass {

// protected constructor

   protected mClass(java.lang.Class primitiveClass) {
       super(primitiveClass);
   }

 }

  /**
   * Loaded by name once at class initialization and cached in loadedClass; a missing class raises
   * NoClassDefFoundError.
   */
  public static final ClassDescription.mClass $class = new ClassDescription.mClass(
      ClassDescription.loadedClass == null ?
          (ClassDescription.loadedClass = classForName("smalltalk.behavior.ClassDescription")) :
          ClassDescription.loadedClass);

  public Behavior $class() {
      return $class;
  }

  protected ClassDescription() {}

  public abstract Object name();


static java.lang.Class loadedClass;
static java.lang.Class classForName (String s) {
  try {
  return java.lang.Class.forName(s);
  }catch (ClassNotFoundException e) {
    throw new NoClassDefFoundError(e.getMessage());
  }
}
} // end of ClassDescription
