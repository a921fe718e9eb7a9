/*
 * Defines nil: it answers true to isNil and prints as nil, and its class side can hand Java code a
 * null. The package-private constructor leaves Primitive as the maker of the instance that
 * Object.primitive holds.
 */
package smalltalk.behavior;

/**
 * The class of nil, whose one instance Primitive makes.
 */
public class UndefinedObject extends Object {
    public static class mClass extends Object.mClass {

// protected constructor

   protected mClass(java.lang.Class primitiveClass) {
       super(primitiveClass);
   }

// public methods

   /**
    * Java's null, for Java APIs that take it where Smalltalk has nil.
    */
   public java.lang.Object nullValue() {
       // Unlike literalNil, which answers the nil object, this answers Java null itself.
       return null;
   }

 }

  public static final UndefinedObject.mClass $class = new UndefinedObject.mClass(
      UndefinedObject.loadedClass == null ?
          (UndefinedObject.loadedClass = classForName("smalltalk.behavior.UndefinedObject")) :
          UndefinedObject.loadedClass);

  public Behavior $class() {
      return $class;
  }

  UndefinedObject() {}

  public Object isNil() {
      // Overrides Object's false answer, and notNil is derived from it.
      return Object.primitive.literalTrue();
  }

  public Object printString() {
      return Object.primitive.StringFrom("nil");
  }

static java.lang.Class loadedClass;
static java.lang.Class classForName (String s) {
  try {
  return java.lang.Class.forName(s);
  }catch (ClassNotFoundException e) {
    throw new NoClassDefFoundError(e.getMessage());
  }
}
} // end of UndefinedObject
