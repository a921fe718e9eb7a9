/*
 * Abstract base for blocks of two arguments; subclasses implement value_value, the Java name
 * MethodCache gives to the selector value:value:.
 */
package smalltalk.behavior;

/**
 * A block of two arguments: subclasses implement value:value:.
 */
public abstract class TwoArgumentBlock extends Object {
    public static class mClass extends Object.mClass {

// protected constructor

   protected mClass(java.lang.Class primitiveClass) {
       super(primitiveClass);
   }

 }

  public static final TwoArgumentBlock.mClass $class = new TwoArgumentBlock.mClass(
      TwoArgumentBlock.loadedClass == null ?
          (TwoArgumentBlock.loadedClass = classForName("smalltalk.behavior.TwoArgumentBlock")) :
          TwoArgumentBlock.loadedClass);

  public Behavior $class() {
      return $class;
  }

  /**
   * Both arguments arrive as Smalltalk objects; perform:with:with: reaches this method through the
   * two-argument map.
   */
  public abstract Object value_value(Object first, Object second);

static java.lang.Class loadedClass;
static java.lang.Class classForName (String s) {
  try {
  return java.lang.Class.forName(s);
  }catch (ClassNotFoundException e) {
    throw new NoClassDefFoundError(e.getMessage());
  }
}
} // end of TwoArgumentBlock
