/*
 * Abstract root of the collections: subclasses supply size and $do, and the rest is built on those
 * two, with failures raised through the inherited error. Indices arrive as one-based Smalltalk
 * numbers, and checkIndex_ifAbsent turns them into zero-based Java offsets for the subclasses'
 * arrays and lists.
 */
package smalltalk.collection;

import smalltalk.behavior.Behavior;
import smalltalk.behavior.Object;
import smalltalk.behavior.OneArgumentBlock;
import smalltalk.behavior.ZeroArgumentBlock;
import smalltalk.magnitude.Number;

public abstract class Collection extends Object {
    static Class collectionClass;

    public static final mClass $class = new mClass(collectionClass == null ?
        (collectionClass = classForName("smalltalk.collection.Collection")) :
        collectionClass);

    public Behavior $class() {
        return $class;
    }

    public abstract Object size();

    public abstract Object $do(OneArgumentBlock aBlock);

    public Object isEmpty() {
        // Compares the size with 0 through $equal, so the answer is a Smalltalk Boolean rather
        // than a Java boolean.
        return size().$equal(Object.primitive.IntegerFrom(0));
    }

    /**
     * Answers the elements for which aBlock is true, in a collection of the receiver's species.
     */
    public Object select(final OneArgumentBlock aBlock) {
        // Matches are gathered in an OrderedCollection first, because it grows as each one is
        // added. The species then builds the answer from them through withAll:.
        final OrderedCollection selected = (OrderedCollection) OrderedCollection.$class.$new();
        $do(new OneArgumentBlock() {
            public Object value(Object each) {
                return Object.primitive.booleanFrom(aBlock.value(each)) ? selected.add(each) : Object.primitive.literalNil();
            }
        });
        return species().perform_with("withAll:", selected);
    }

    public Object asArray() {
        return Array.$class.withAll(this);
    }

    /**
     * A new collection of the receiver's species with the same elements, sharing no storage.
     */
    public Object copy() {
        return species().perform_with("withAll:", this);
    }

    public Object emptyCheck() {
        // Answers the receiver when it holds something, so the call can be chained.
        return Object.primitive.booleanFrom(isEmpty()) ? error(Object.primitive.StringFrom("Collection is empty")) : this;
    }

    public Object indexError() {
        return error(Object.primitive.StringFrom("Index is not an integer"));
    }

    public Object indexRangeError() {
        return error(Object.primitive.StringFrom("Index out of range"));
    }

    public Object elementNotFound() {
        return error(Object.primitive.StringFrom("Element not found"));
    }

    public int checkIndex(Object anInteger) {
        // The default absent block raises the index range error itself.
        return checkIndex_ifAbsent(anInteger, new ZeroArgumentBlock() {
            public Object value() {
                return Collection.this.indexRangeError();
            }
        });
    }

    /**
     * Answers the Java offset of a one-based index. Outside 1..size, exceptionBlock is evaluated
     * first: it leaves non-locally, as at:'s does, or an index range error follows.
     */
    public int checkIndex_ifAbsent(Object anInteger, ZeroArgumentBlock exceptionBlock) {
        if (!(anInteger instanceof Number)) {
            indexError();
        }
        // With size 3, index 1 gives offset 0 and index 3 gives offset 2, while 0 or 4 runs
        // exceptionBlock.
        int index = ((Number) anInteger).primitiveInteger();
        if (index < 1 || index > ((Number) size()).primitiveInteger()) {
            exceptionBlock.value();
            indexRangeError();
        }
        return index - 1;
    }

    /**
     * Turns a missing class into NoClassDefFoundError, an unchecked error, so the static $class
     * initializer needs no try block.
     */
    static Class classForName(java.lang.String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public static class mClass extends Object.mClass {
        protected mClass(Class classObject) {
            super(classObject);
        }
    }
}
