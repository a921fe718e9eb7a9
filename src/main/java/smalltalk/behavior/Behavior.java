/*
 * Gives every class object reflective answers drawn from the Java class that primitiveClass
 * returns. $new calls that class's no-argument constructor, allSubclasses scans
 * Smalltalk.classRegistry for Java subtypes, and selectors turns the declared public instance
 * methods into selectors through MethodCache.selectorOf. methodDictionary is filled by subclasses
 * such as Metaclass, and Object.performWithArguments looks messages up in it.
 */
package smalltalk.behavior;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import smalltalk.Smalltalk;
import smalltalk.collection.Array;

/**
 * What every class object shares: its method dictionary, instance creation and the queries on its
 * place in the hierarchy, all read off the Java class that it stands for.
 */
public abstract class Behavior extends Object {
    public static class mClass extends Object.mClass {

// protected constructor

   protected mClass(java.lang.Class primitiveClass) {
       super(primitiveClass);
   }

 }

  /**
   * Built during static initialization. loadedClass is declared further down without an
   * initializer, so the value assigned here is not reset when the declaration is reached.
   */
  public static final Behavior.mClass $class = new Behavior.mClass(
      Behavior.loadedClass == null ?
          (Behavior.loadedClass = classForName("smalltalk.behavior.Behavior")) :
          Behavior.loadedClass);

  /**
   * Each subclass overrides this with its own $class, and Object.performWithArguments takes the
   * method dictionary from the class object answered here.
   */
  public Behavior $class() {
      return $class;
  }

  protected MethodCache methodDictionary;

  public abstract java.lang.Class primitiveClass();

  public abstract Object name();

  /**
   * A new instance of the Java class, made by its constructor without arguments.
   */
  public Object $new() {
      try {
          // getDeclaredConstructor throws NoSuchMethodException when there is no no-argument
          // constructor, and the ReflectiveOperationException branch below turns that into a
          // Smalltalk error.
          java.lang.reflect.Constructor constructor = primitiveClass().getDeclaredConstructor();
          // Needed for non-public constructors such as UndefinedObject's package-private one.
          constructor.setAccessible(true);
          return (Object) constructor.newInstance();
      } catch (java.lang.reflect.InvocationTargetException e) {
          // An unchecked failure inside the constructor is rethrown as it is; any other cause, a
          // java.lang.Error included, is wrapped in IllegalStateException.
          throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
      } catch (ReflectiveOperationException e) {
          // Answers the result of error:, which signals an Error whose message names the Java
          // class.
          return error(Object.primitive.StringFrom("Cannot create an instance of " + primitiveClass().getName()));
      }
  }

  public Object $new(Object size) {
      // Indexed creation is refused for every class unless a subclass overrides $new:, and the
      // size argument is ignored.
      return error(Object.primitive.StringFrom(primitiveClass().getName() + " has no indexed instances"));
  }

  /**
   * The registered classes whose Java classes descend from this one, by name.
   */
  public Object allSubclasses() {
      // Keying by Java class name gives the answer a fixed alphabetical order and keeps one class
      // object per name.
      java.util.TreeMap<String, Class> subclasses = new java.util.TreeMap<>();
      // Only registered classes are seen, so a Java subclass never passed to
      // Smalltalk.registerClass is left out.
      for (Class each : Smalltalk.classRegistry.values()) {
          // The receiver itself is skipped. isAssignableFrom counts implemented interfaces as well
          // as superclasses, at any depth.
          if (each != this && primitiveClass().isAssignableFrom(each.primitiveClass())) {
              subclasses.put(each.primitiveClass().getName(), each);
          }
      }
      return Array.$class.withAll(subclasses.values().toArray(new Object[0]));
  }

  /**
   * The selectors of the public instance methods that the Java class itself declares, sorted.
   */
  public Object selectors() {
      java.util.TreeSet<String> selectors = new java.util.TreeSet<>();
      for (Method method : primitiveClass().getDeclaredMethods()) {
          // Inherited methods are left out because getDeclaredMethods lists only the class's own,
          // and synthetic ones such as bridge methods are skipped as well.
          if (Modifier.isPublic(method.getModifiers()) && !Modifier.isStatic(method.getModifiers()) && !method.isSynthetic()) {
              // For example, a method named at_put with two parameters becomes at:put:, and $plus
              // becomes +.
              selectors.add(MethodCache.selectorOf(method));
          }
      }
      // The TreeSet sorts the selectors and drops duplicates, as when overloads share both a name
      // and an arity.
      return Array.$class.withStrings(selectors.toArray(new String[0]));
  }

/**
 * Caches the Java class used to build $class; classForName turns a missing class into
 * NoClassDefFoundError.
 */
static java.lang.Class loadedClass;
static java.lang.Class classForName (String s) {
  try {
  return java.lang.Class.forName(s);
  }catch (ClassNotFoundException e) {
    throw new NoClassDefFoundError(e.getMessage());
  }
}
} // end of Behavior
