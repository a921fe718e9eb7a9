/*
 * Wraps a Java boolean in a Smalltalk object. Primitive makes the only two instances and hands
 * them out, so true and false can be told apart by identity.
 */
package smalltalk.behavior;

/**
 * true and false are its only two instances, made by Primitive.
 */
public class Boolean extends Object {
    public static class mClass extends Object.mClass {

// protected constructor

   protected mClass(java.lang.Class primitiveClass) {
       super(primitiveClass);
   }

 }

  public static final Boolean.mClass $class = new Boolean.mClass(
      Boolean.loadedClass == null ?
          (Boolean.loadedClass = classForName("smalltalk.behavior.Boolean")) :
          Boolean.loadedClass);

  public Behavior $class() {
      return $class;
  }

  /**
   * Fixed at construction. The package-private constructor keeps creation inside this package,
   * where Primitive builds the pair.
   */
  private final boolean value;

  Boolean(boolean value) {
      this.value = value;
  }

  /**
   * The block is evaluated only when the receiver is true.
   */
  public Object and(ZeroArgumentBlock alternativeBlock) {
      // With a false receiver the block is never evaluated and false itself is answered, so false
      // and: [x foo] does not send foo.
      return value ? alternativeBlock.value() : this;
  }

  public Object not() {
      // Goes through BooleanFrom, so the answer is one of the two shared instances and never a new
      // object.
      return Object.primitive.BooleanFrom(!value);
  }

  public Object printString() {
      // Prints the Java text of the value, true or false.
      return Object.primitive.StringFrom(java.lang.String.valueOf(value));
  }

static java.lang.Class loadedClass;
static java.lang.Class classForName (String s) {
  try {
  return java.lang.Class.forName(s);
  }catch (ClassNotFoundException e) {
    throw new NoClassDefFoundError(e.getMessage());
  }
}
} // end of Boolean
