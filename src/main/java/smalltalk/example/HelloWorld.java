/*
 * Prints the line "Hello World!" once through the Transcript class object when run as a program.
 * main builds a fresh instance and sends it printHello.
 */
package smalltalk.example;

import smalltalk.behavior.Behavior;
import smalltalk.stream.Transcript;

public class HelloWorld extends smalltalk.behavior.Object {
    /**
     * The class-side object, built once from the Java class and handed back by $class() so that
     * class-side messages reach this class.
     */
    public static final HelloWorld.mClass $class = new HelloWorld.mClass(HelloWorld.class);

    public Behavior $class() {return $class;}
    
    /**
     * The arguments are ignored.
     */
    public static void main(String[] primitiveArgs) {
        new HelloWorld().printHello();
    }
    
    public smalltalk.behavior.Object printHello() {
        // printHello answers the receiver, the default result of a Smalltalk
        // method without an explicit return.
        Transcript.$class.printLine(primitive.StringFrom("Hello World!"));
        return this;
    }

    public static class mClass extends smalltalk.behavior.Object.mClass {
        protected mClass(java.lang.Class subject) {super(subject);}
    }
}
