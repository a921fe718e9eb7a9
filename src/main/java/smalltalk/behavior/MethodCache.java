/*
 * Resolves a Smalltalk selector to a Java Method on one class. javaName maps the selector to a
 * Java identifier, candidates collects the public non-static methods with that name and arity, and
 * lookup picks the one whose parameter types accept the actual arguments. Candidate arrays are
 * kept in concurrent maps, so lookups can run on several threads at once. selectorOf maps a Java
 * method back to its selector for Behavior.selectors.
 */
package smalltalk.behavior;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The method dictionary of one Java class: Smalltalk selectors are turned into Java method names,
 * and the public methods of that name and arity are found on first use and kept.
 */
public class MethodCache {
    /**
     * Pairs of a binary selector and its Java method name: javaName reads them left to right, and
     * selectorOf right to left.
     */
    static final String[][] binarySelectors = {
        {"+", "$plus"}, {"-", "$minus"}, {"*", "$times"}, {"/", "$dividedBy"}, {",", "$append"},
        {"=", "$equal"}, {"==", "$is"}, {"<", "$lessThan"}, {">", "$moreThan"},
        {"<=", "$lessEqual"}, {">=", "$moreEqual"}};
    /**
     * Words Java reserves, including the literals true, false and null, cannot be method names, so
     * javaName puts a $ in front of them.
     */
    static final java.util.Set<String> javaKeywords = java.util.Set.of(
        "abstract", "assert", "boolean", "break", "byte", "case", "catch", "char", "class", "const",
        "continue", "default", "do", "double", "else", "enum", "extends", "final", "finally", "float",
        "for", "goto", "if", "implements", "import", "instanceof", "int", "interface", "long", "native",
        "new", "package", "private", "protected", "public", "return", "short", "static", "strictfp",
        "super", "switch", "synchronized", "this", "throw", "throws", "transient", "try", "void",
        "volatile", "while", "true", "false", "null");

    protected final java.lang.Class primitiveClass;
    /** One map for each number of arguments, from selector to the candidate methods. */
    private final List<Map<String, Method[]>> methodsByArity = new ArrayList<>();

    public MethodCache(java.lang.Class primitiveClass) {
        this.primitiveClass = primitiveClass;
        // There are maps for 0 to 4 arguments, matching perform through
        // perform:with:with:with:with:. A larger arity makes lookup's get throw
        // IndexOutOfBoundsException.
        for (int arity = 0; arity <= 4; arity++) {
            methodsByArity.add(new ConcurrentHashMap<>());
        }
    }

    /**
     * Answers the method that the selector names for these arguments, or null. Among overloads,
     * the one whose parameter types accept the arguments' classes wins, the most specific first.
     */
    public Method lookup(String selector, java.lang.Object[] arguments) {
        Map<String, Method[]> methods = methodsByArity.get(arguments.length);
        Method[] candidates = methods.get(selector);
        // There is no lock around this check and put, so two threads may both build the array for
        // a selector. Both arrays list the same methods, so either result serves. A selector with
        // no methods caches an empty array, so later misses skip the scan.
        if (candidates == null) {
            methods.put(selector, candidates = candidates(javaName(selector), arguments.length));
        }
        Method found = null;
        // Keeps the accepting overload that is at least as specific as the best so far. For
        // example, with foo(Object), foo(String) and a String argument, foo(String) wins in either
        // order. When neither of two accepting overloads is more specific, the one met first
        // stays.
        for (Method method : candidates) {
            if (accepts(method.getParameterTypes(), arguments)
                    && (found == null || isMoreSpecific(method.getParameterTypes(), found.getParameterTypes()))) {
                found = method;
            }
        }
        // null when no overload accepts the arguments; Object.performWithArguments then sends
        // doesNotUnderstand.
        return found;
    }

    private Method[] candidates(String name, int arity) {
        List<Method> candidates = new ArrayList<>();
        // getMethods lists only public methods, inherited ones included, so a public method from a
        // superclass or interface also answers the selector.
        for (Method method : primitiveClass.getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == arity
                    && !method.isBridge() && !Modifier.isStatic(method.getModifiers())) {
                // Lets invoke reach public methods declared in non-public classes.
                // trySetAccessible answers false instead of throwing when access cannot be
                // granted.
                method.trySetAccessible();
                candidates.add(method);
            }
        }
        return candidates.toArray(new Method[0]);
    }

    private static boolean accepts(java.lang.Class[] types, java.lang.Object[] arguments) {
        for (int i = 0; i < types.length; i++) {
            // A null argument is accepted by any reference parameter and refused by a primitive
            // one, which could not take null. A non-null argument must be an instance of its
            // parameter type.
            if (arguments[i] == null ? types[i].isPrimitive() : !types[i].isInstance(arguments[i])) {
                return false;
            }
        }
        return true;
    }

    private static boolean isMoreSpecific(java.lang.Class[] types, java.lang.Class[] otherTypes) {
        for (int i = 0; i < types.length; i++) {
            // Every parameter must be the same type as the other's or a subtype of it, so (String)
            // beats (Object). The arities always match, because both methods come from the same
            // arity map.
            if (!otherTypes[i].isAssignableFrom(types[i])) {
                return false;
            }
        }
        return true;
    }

    static String javaName(String selector) {
        // For example, + becomes $plus through the table.
        for (String[] binary : binarySelectors) {
            if (binary[0].equals(selector)) return binary[1];
        }
        // A keyword selector loses its last colon and its inner colons become underscores, so
        // at:put: becomes at_put; a unary selector is kept as it is.
        String name = selector.endsWith(":") ? selector.substring(0, selector.length() - 1).replace(':', '_') : selector;
        // Only the whole name is checked, so new and new: both become $new; this is how Behavior's
        // $new and $new: are reached, with arity telling them apart.
        return javaKeywords.contains(name) ? "$" + name : name;
    }

    /** The Smalltalk selector of a Java method: the inverse of javaName. */
    static String selectorOf(Method method) {
        for (String[] binary : binarySelectors) {
            if (binary[1].equals(method.getName())) return binary[0];
        }
        // A leading $ is dropped, so $new gives new or new:, and $do gives do:.
        String name = method.getName().startsWith("$") ? method.getName().substring(1) : method.getName();
        return method.getParameterCount() == 0 ? name : name.replace('_', ':') + ":";
    }
}
