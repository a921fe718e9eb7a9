/*
 * Holds one shared, concurrent map from each Java class to its class object. registerClass adds an
 * entry or replaces the old one, and Behavior.allSubclasses reads every value from it.
 */
package smalltalk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The system's registry of class objects, keyed by the Java class that each one stands for.
 */
public final class Smalltalk {
    public static final Map<Class, smalltalk.behavior.Class> classRegistry = new ConcurrentHashMap<>();

    private Smalltalk() {}

    public static void registerClass(Class primitiveClass, smalltalk.behavior.Class classObject) {
        classRegistry.put(primitiveClass, classObject);
    }
}
