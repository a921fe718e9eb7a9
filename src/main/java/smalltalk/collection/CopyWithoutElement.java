/*
 * Per-element step of copyWithout: sends $equal to oldElement with the element, appends the
 * element only on a false answer, and otherwise answers nil.
 */
package smalltalk.collection;

import smalltalk.behavior.Object;
import smalltalk.behavior.OneArgumentBlock;

class CopyWithoutElement extends OneArgumentBlock {
    final CopyWithout copyWithout;

    CopyWithoutElement(CopyWithout copyWithout) {
        super();
        this.copyWithout = copyWithout;
    }

    public Object value(Object element) {
        return !Object.primitive.booleanFrom(copyWithout.oldElement.$equal(element)) ?
                new CopyWithoutAppend(this, element).value() :
                Object.primitive.literalNil();
    }
}
