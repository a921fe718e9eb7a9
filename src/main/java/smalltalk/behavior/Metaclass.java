/*
 * Describes a class object itself. instanceClass is that class object, and both primitiveClass and
 * the method dictionary use its Java class, which is the nested mClass type. The name is the
 * instance class's name followed by " class".
 */
package smalltalk.behavior;

/**
 * The class of a class object. Its method dictionary covers the Java class of that class object
 * (its mClass), so perform on a class finds the class-side methods.
 */
public class Metaclass extends ClassDescription {
    public static class mClass extends ClassDescription.mClass {

// protected constructor

   protected mClass(java.lang.Class primitiveClass) {
       super(primitiveClass);
   }

 }

  public static final Metaclass.mClass $class = new Metaclass.mClass(
      Metaclass.loadedClass == null ?
          (Metaclass.loadedClass = classForName("smalltalk.behavior.Metaclass")) :
          Metaclass.loadedClass);

  public Behavior $class() {
      return $class;
  }

  protected Class instanceClass;

  public Metaclass(Class instanceClass) {
      this.instanceClass = instanceClass;
      // Built from the class object's runtime class, so lookup finds the class-side methods of its
      // mClass, including public ones it inherits.
      methodDictionary = new MethodCache(instanceClass.getClass());
  }

  public java.lang.Class primitiveClass() {
      return instanceClass.getClass();
  }

  public Object name() {
      // For example, a class named Set gives "Set class". instanceClass.name() must answer a
      // smalltalk.collection.String, or the cast fails.
      return Object.primitive.StringFrom(((smalltalk.collection.String) instanceClass.name()).primitiveString() + " class");
  }

static java.lang.Class loadedClass;
static java.lang.Class classForName (String s) {
  try {
  return java.lang.Class.forName(s);
  }catch (ClassNotFoundException e) {
    throw new NoClassDefFoundError(e.getMessage());
  }
}
} // end of Metaclass
