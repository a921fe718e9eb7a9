/*
 * Ends an equality check in progress with false by throwing the MethodExit that
 * SequenceableCollection $equal catches, so value never returns normally.
 */
package smalltalk.collection;

import smalltalk.behavior.MethodExit;
import smalltalk.behavior.Object;
import smalltalk.behavior.ZeroArgumentBlock;

class EqualityFailure extends ZeroArgumentBlock {
    private final EqualityElementCheck elementCheck;

    EqualityFailure(EqualityElementCheck elementCheck) {
        super();
        this.elementCheck = elementCheck;
    }

    public Object value() {
        throw new MethodExit("SequenceableCollection.$equal", Object.primitive.literalFalse());
    }
}
