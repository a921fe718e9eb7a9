/*
 * Pairs an identity tag with the value to deliver. The catcher that owns the tag gets the value
 * from exitOn, and every other catcher's exitOn rethrows the same object, so one exit passes
 * unchanged through unrelated catch blocks.
 */
package smalltalk.behavior;

/**
 * Carries a value out of nested blocks to the method activation that owns its tag, as a Smalltalk
 * non-local return does. It is thrown often, so it records no stack trace.
 */
public class MethodExit extends RuntimeException {
    private final java.lang.Object tag;
    private final Object value;

    public MethodExit(java.lang.Object tag, Object value) {
        // Turning off suppression as well leaves the exit with no message, no cause and no
        // suppressed exceptions.
        super(null, null, false, false);
        this.tag = tag;
        this.value = value;
    }

    /**
     * Answers the value when aTag is this exit's own, and throws the exit on otherwise.
     */
    public Object exitOn(java.lang.Object aTag) {
        if (!tag.equals(aTag)) {
            throw this;
        }
        return value;
    }
}
