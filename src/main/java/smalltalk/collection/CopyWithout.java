/*
 * Builds a copy of a sequenceable collection that leaves out every element equal to oldElement,
 * and streams the kept elements through a write stream.
 */
package smalltalk.collection;

import smalltalk.behavior.Object;
import smalltalk.behavior.ZeroArgumentBlock;

class CopyWithout extends ZeroArgumentBlock {
    private final SequenceableCollection collection;
    final Object oldElement;
    Object aStream;
    Object WriteStream = smalltalk.stream.WriteStream.$class;

    CopyWithout(SequenceableCollection collection, Object oldElement) {
        super();
        this.collection = collection;
        this.oldElement = oldElement;
    }

    public Object value() {
        // aStream must be set before the loop starts because CopyWithoutAppend reads it through
        // CopyWithoutElement; the stream starts on a species instance as large as the receiver.
        aStream = WriteStream.perform_with("on:", collection.species().$new(collection.size()));
        collection.$do(new CopyWithoutElement(this));
        return aStream.perform("contents");
    }
}
