/*
 * Wraps a Java class as a Smalltalk class object. A non-null class gets a method cache, is
 * registered with Smalltalk, and is paired with a metaclass that $class returns.
 */
package smalltalk.behavior;

import smalltalk.Smalltalk;

public class Class extends ClassDescription {
    protected java.lang.Class primitiveClass;
    protected Metaclass metaclass;

    public static class mClass extends ClassDescription.mClass {

// protected constructor

   protected mClass(java.lang.Class primitiveClass) {
       super(primitiveClass);
   }

// public methods

   public Object $new() {
     return new Class();
   } // end of method $new

 }

 /**
  * Runs during class initialization, while loadedClass is still null because it has no
  * initializer, so classForName fills it once.
  */
 public static final Class.mClass $class = new Class.mClass(
     Class.loadedClass == null ?
         (Class.loadedClass = classForName("smalltalk.behavior.Class")) :
         Class.loadedClass);

 public Class(java.lang.Class primitiveClass) {
     this.primitiveClass = primitiveClass;
     // With a null class, as from the no-argument constructor, the cache, registration and
     // metaclass are never set, so $class returns null.
     if (primitiveClass != null) {
         methodDictionary = new MethodCache(primitiveClass);
         Smalltalk.registerClass(primitiveClass, this);
         metaclass = new Metaclass(this);
         metaclass.initialize();
         initialize();
     }
 }

 public Class() {
     this(null);
 }

 public java.lang.Class primitiveClass() {
     return primitiveClass;
 }

 public Behavior $class() {
     return metaclass;
 }

 public Behavior superclass() {
     java.lang.Class superclass = primitiveClass.getSuperclass();
     // Looks up the Java superclass in the shared class registry.
     return (Behavior) Smalltalk.classRegistry.get(superclass);
 }

 public Object name() {
     return Object.primitive.StringFrom(primitiveClass.getName());
 }

 public Object isClass() {
     return Object.primitive.literalTrue();
 }

static java.lang.Class loadedClass;
static java.lang.Class classForName (String s) {
  try {
  return java.lang.Class.forName(s);
  }catch (ClassNotFoundException e) {
    // Turning the checked exception into an Error makes static initialization fail instead of
    // going on without a class.
    throw new NoClassDefFoundError(e.getMessage());
  }
}
} // end of Class
