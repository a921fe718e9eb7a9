/*
 * Gives every Smalltalk object identity, nil and class tests, copying, printing and errors, and
 * sends messages by name. The perform family passes up to four arguments to performWithArguments,
 * which finds the Java method through the method dictionary of the receiver's class and invokes it
 * reflectively. Unknown selectors go to doesNotUnderstand, which signals an Error through error:.
 * primitive supplies literals and conversions to every class.
 */
package smalltalk.behavior;

/**
 * Root of the Smalltalk classes. primitive is set before $class, because building any class object
 * builds a Class, which is itself an Object.
 */
public class Object implements Cloneable {
    public static class mClass extends Class {

// protected constructor

   protected mClass(java.lang.Class primitiveClass) {
       super(primitiveClass);
   }

 }

  public static final Primitive primitive = new Primitive();

  public static final Object.mClass $class = new Object.mClass(
      Object.loadedClass == null ?
          (Object.loadedClass = classForName("smalltalk.behavior.Object")) :
          Object.loadedClass);

  public Behavior $class() {
      return $class;
  }

  public Object initialize() {
      return this;
  }

  public Object yourself() {
      return this;
  }

  /**
   * Answers the receiver, so that any object can stand where a block is evaluated.
   */
  public Object value() {
      return this;
  }

  public Behavior species() {
      return $class();
  }

  public Object copy() {
      try {
          // Object implements Cloneable, so clone makes a shallow copy that shares fields rather
          // than copying them, and CloneNotSupportedException cannot arise.
          return (Object) clone();
      } catch (CloneNotSupportedException e) {
          throw new InternalError(e);
      }
  }

  public Object $is(Object anObject) {
      // Identity: Java reference equality wrapped as a Smalltalk Boolean.
      return primitive.BooleanFrom(this == anObject);
  }

  public Object $isnt(Object anObject) {
      return primitive.BooleanFrom(!primitive.booleanFrom($is(anObject)));
  }

  public Object $equal(Object anObject) {
      // Equality falls back to identity unless a subclass overrides $equal:.
      return $is(anObject);
  }

  public Object isNil() {
      // UndefinedObject overrides this to answer true; notNil follows from whichever answer
      // applies.
      return primitive.literalFalse();
  }

  public Object notNil() {
      return primitive.BooleanFrom(!primitive.booleanFrom(isNil()));
  }

  public Object isClass() {
      return primitive.literalFalse();
  }

  public Object isKindOf(Object aClass) {
      // aClass must be a Behavior. The test uses Java instanceof rules, so subclasses and
      // implemented interfaces count.
      return primitive.BooleanFrom(((Behavior) aClass).primitiveClass().isInstance(this));
  }

  public Object printString() {
      // The article is always "a": an instance of a class named Point prints as "a Point".
      // $class().name() must answer a smalltalk.collection.String.
      return primitive.StringFrom("a " + ((smalltalk.collection.String) $class().name()).primitiveString());
  }

  public Object error(Object aString) {
      return Error.$class.signal(aString);
  }

  public Object $do(OneArgumentBlock aBlock) {
      // do: defaults to doesNotUnderstand, so it signals an error unless a subclass overrides it.
      return doesNotUnderstand("do:");
  }

  protected Object doesNotUnderstand(java.lang.String selector) {
      // The message is built from the receiver's printString, for example "nil does not understand
      // #foo".
      return error(primitive.StringFrom(((smalltalk.collection.String) printString()).primitiveString() + " does not understand #" + selector));
  }

// Message sending: the selector is looked up in the receiver's class.

  public Object perform(java.lang.String selector) {
      // Each perform variant fixes one arity. The arguments are packed into an array whose length
      // selects the method dictionary's map.
      return performWithArguments(selector);
  }

  public Object perform_with(java.lang.String selector, Object argument) {
      return performWithArguments(selector, argument);
  }

  public Object perform_with_with(java.lang.String selector, Object first, Object second) {
      return performWithArguments(selector, first, second);
  }

  public Object perform_with_with_with(java.lang.String selector, Object first, Object second, Object third) {
      return performWithArguments(selector, first, second, third);
  }

  public Object perform_with_with_with_with(java.lang.String selector, Object first, Object second, Object third, Object fourth) {
      return performWithArguments(selector, first, second, third, fourth);
  }

  private Object performWithArguments(java.lang.String selector, Object... arguments) {
      // Uses the method dictionary of the receiver's own class object, so a subclass's overrides
      // are found, and the runtime types of the arguments choose among overloads.
      java.lang.reflect.Method method = $class().methodDictionary.lookup(selector, arguments);
      if (method == null) {
          // A selector with no accepting method, including one sent with the wrong number of
          // arguments, ends here rather than in a Java exception.
          return doesNotUnderstand(selector);
      }
      try {
          // The cast passes the arguments as the varargs array itself, not as a single element.
          return (Object) method.invoke(this, (java.lang.Object[]) arguments);
      } catch (java.lang.reflect.InvocationTargetException e) {
          // Unchecked exceptions and errors thrown by the method, MethodExit included, are
          // rethrown as they are, so handler exits and non-local returns pass through perform
          // unchanged; only checked causes are wrapped.
          if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
          if (e.getCause() instanceof java.lang.Error) throw (java.lang.Error) e.getCause();
          throw new IllegalStateException(e.getCause());
      } catch (IllegalAccessException e) {
          throw new IllegalStateException(e);
      }
  }

static java.lang.Class loadedClass;
static java.lang.Class classForName (String s) {
  try {
  return java.lang.Class.forName(s);
  }catch (ClassNotFoundException e) {
    throw new NoClassDefFoundError(e.getMessage());
  }
}
} // end of Object
