/*
 * Keeps its elements in a Java ArrayList and adds only at the end, so every builder here starts
 * from an empty instance and calls addLast. collect:, the comma operator and withAll: all go
 * through this path. removeFirst takes from the front, which lets the collection serve as a queue.
 */
package smalltalk.collection;

import java.util.ArrayList;

import smalltalk.behavior.Behavior;
import smalltalk.behavior.Object;
import smalltalk.behavior.OneArgumentBlock;
import smalltalk.behavior.ZeroArgumentBlock;

/**
 * A sequence that grows as it is added to. Its new: is empty, so it builds the results of collect:
 * and , itself, rather than through new: and at:put:.
 */
public class OrderedCollection extends SequenceableCollection {
    static Class orderedCollectionClass;

    public static final OrderedCollection.mClass $class = new OrderedCollection.mClass(orderedCollectionClass == null ?
        (orderedCollectionClass = classForName("smalltalk.collection.OrderedCollection")) :
        orderedCollectionClass);

    /**
     * List order is element order; index 1 is list position 0.
     */
    protected final ArrayList<Object> contents = new ArrayList<>();

    public Behavior $class() {
        return $class;
    }

    public Object size() {
        return Object.primitive.IntegerFrom(contents.size());
    }

    public Object at_ifAbsent(Object index, ZeroArgumentBlock exceptionBlock) {
        return contents.get(checkIndex_ifAbsent(index, exceptionBlock));
    }

    public Object add(Object newObject) {
        // Both add and addLast answer the added object, not the collection.
        return addLast(newObject);
    }

    public Object addLast(Object newObject) {
        contents.add(newObject);
        return newObject;
    }

    public Object removeFirst() {
        // An empty collection raises "Collection is empty" before removal is tried.
        emptyCheck();
        return contents.remove(0);
    }

    public Object collect(final OneArgumentBlock aBlock) {
        final OrderedCollection result = (OrderedCollection) OrderedCollection.$class.$new();
        $do(new OneArgumentBlock() {
            public Object value(Object each) {
                return result.addLast(aBlock.value(each));
            }
        });
        return result;
    }

    public Object addAll(Object aCollection) {
        // Any object that understands $do works here, not only collections of this kind, and its
        // elements arrive in its $do order.
        aCollection.$do(new OneArgumentBlock() {
            public Object value(Object each) {
                return OrderedCollection.this.addLast(each);
            }
        });
        // The argument is answered, not the receiver.
        return aCollection;
    }

    public Object $append(Object aCollection) {
        // The receiver is copied first so that it stays unchanged: (1 2) , (3) answers a new (1 2
        // 3).
        OrderedCollection result = (OrderedCollection) copy();
        result.addAll(aCollection);
        return result;
    }

    public static class mClass extends SequenceableCollection.mClass {
        protected mClass(Class javaClass) {
            super(javaClass);
        }

        /**
         * The size is not kept: a new OrderedCollection is empty.
         */
        public Object $new(Object size) {
            return $new();
        }

        public Object with(Object anObject) {
            OrderedCollection collection = (OrderedCollection) $new();
            collection.addLast(anObject);
            return collection;
        }

        public Object withAll(Object aCollection) {
            OrderedCollection collection = (OrderedCollection) $new();
            collection.addAll(aCollection);
            return collection;
        }
    }
}
