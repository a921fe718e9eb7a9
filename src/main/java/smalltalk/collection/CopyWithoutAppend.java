/*
 * Writes one kept element to the stream held by the CopyWithout that created the
 * CopyWithoutElement it belongs to, so that CopyWithout must already have set aStream.
 */
package smalltalk.collection;

import smalltalk.behavior.Object;
import smalltalk.behavior.ZeroArgumentBlock;

class CopyWithoutAppend extends ZeroArgumentBlock {
    private final CopyWithoutElement copyWithoutElement;
    private final Object element;

    CopyWithoutAppend(CopyWithoutElement copyWithoutElement, Object element) {
        super();
        this.copyWithoutElement = copyWithoutElement;
        this.element = element;
    }

    public Object value() {
        return copyWithoutElement.copyWithout.aStream.perform_with("nextPut:", element);
    }
}
