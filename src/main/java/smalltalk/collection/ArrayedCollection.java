/*
 * Adds bulk writes to sequenceable collections, all built on at_put: storing one object at listed
 * indexes or at every index from 1 to size, filling a range with one object, and copying a range
 * from another collection. Range copying goes through ReplaceFromBlock, which picks ascending or
 * descending order. Before copying, replaceFrom_to_with checks that the replacement size matches
 * the range. The nested mClass builds instances by asking $new for the needed size, then sending
 * at:put: for positions 1 upward, in argument order or in the order that the elements' $do yields
 * them.
 */
package smalltalk.collection;

import smalltalk.behavior.Behavior;
import smalltalk.behavior.MethodExit;
import smalltalk.behavior.Object;
import smalltalk.behavior.OneArgumentBlock;
import smalltalk.behavior.ZeroArgumentBlock;
import smalltalk.magnitude.FastInteger;
import smalltalk.magnitude.SmallInteger;

public abstract class ArrayedCollection
        extends SequenceableCollection
        implements MutableCollection
{
    /**
     * Resolves and caches the Java class the same way Array does; arrayedCollectionClass is still
     * null when this initializer runs.
     */
    public static final smalltalk.collection.ArrayedCollection.mClass $class = new smalltalk.collection.ArrayedCollection.mClass(ArrayedCollection.arrayedCollectionClass == null ? (ArrayedCollection.arrayedCollectionClass = classForName("smalltalk.collection.ArrayedCollection")) : ArrayedCollection.arrayedCollectionClass);

    static Class arrayedCollectionClass;

    public Behavior $class()
    {
        return $class;
    }

    /**
     * Sends at_put once per element of anIntegerList, in the order its $do yields them, so a
     * repeated index is simply written again. Answers anObject, not the receiver.
     */
    public Object atAll_put(Object anIntegerList, final Object anObject)
    {
        anIntegerList.$do(new OneArgumentBlock()
        {
            public Object value(Object anInteger)
            {
                return ArrayedCollection.this.at_put(anInteger, anObject);
            }
        });
        return anObject;
    }

    /**
     * Covers indexes 1 through the current size, taken once when the loop starts, and answers
     * anObject.
     */
    public Object atAllPut(final Object anObject)
    {
        ((SmallInteger) Object.primitive.IntegerFrom(1)).to_do(size(), new OneArgumentBlock()
        {
            public Object value(Object anInteger)
            {
                return ArrayedCollection.this.at_put(anInteger, anObject);
            }
        });
        return anObject;
    }

    /**
     * origin is the first index read in replacements. ReplaceFromBlock chooses the copy order and
     * answers the receiver.
     */
    public Object replaceFrom_to_with_startingAt(Object start, Object stop, Object replacements, Object origin)
    {
        return new ReplaceFromBlock(this, origin, start, replacements, stop).value();
    }

    public Object replaceFrom_to_with(final Object start, final Object stop, final Object replacements)
    {
        try
        {
            // The replacement must have exactly stop - start + 1 elements; for start 3 and stop 5
            // that is 3. The two sizes are compared with $is.
            if (!Object.primitive.booleanFrom(replacements.perform("size").$is(stop.perform_with("-", start).perform_with("+", Object.primitive.IntegerFrom(1)))))
            {
                new ZeroArgumentBlock()
                {
                    public Object value()
                    {
                        // Leaves the method through MethodExit carrying whatever error answers, so
                        // nothing is copied when the sizes differ.
                        throw new MethodExit("ArrayedCollection.replaceFrom_to_with", ArrayedCollection.this.error(Object.primitive.StringFrom("size of replacement incorrect")));
                    }
                }.value();
            }
            // With matching sizes, the copy reads replacements from index 1, and the result is
            // answered through the same MethodExit label.
            throw new MethodExit("ArrayedCollection.replaceFrom_to_with", replaceFrom_to_with_startingAt(start, stop, replacements, Object.primitive.IntegerFrom(1)));
        }
        catch (MethodExit e)
        {
            return e.exitOn("ArrayedCollection.replaceFrom_to_with");
        }
    }

    /**
     * Writes anElement at each index from start to stop through to:do:, and answers the receiver
     * rather than the element.
     */
    public Object replaceFrom_to_withObject(Object start, Object stop, final Object anElement)
    {
        start.perform_with_with("to:do:", stop, new OneArgumentBlock()
        {
            public Object value(Object anInteger)
            {
                return ArrayedCollection.this.at_put(anInteger, anElement);
            }
        });
        return this;
    }

    static Class classForName(java.lang.String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex)
        {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Class side of ArrayedCollection. Its builders go through the virtual $new, so a subclass
     * class side such as Array.mClass yields instances of its own kind.
     */
    public static class mClass
            extends SequenceableCollection.mClass
            implements MutableCollection.mClass
    {
        protected mClass(Class javaClass)
        {
            super(javaClass);
        }

        /**
         * Makes a collection of size 1 and fills it with a dynamic at:put: send before answering
         * it through yourself.
         */
        public Object with(final Object anObject)
        {
            return new ZeroArgumentBlock()
            {
                ArrayedCollection collection;

                public Object value()
                {
                    collection = (ArrayedCollection) ArrayedCollection.mClass.this.$new(Object.primitive.IntegerFrom(1));
                    collection.perform_with_with("at:put:", Object.primitive.IntegerFrom(1), anObject);
                    return collection.yourself();
                }
            }.value();
        }

        /**
         * Same pattern for two objects: a size-2 collection is made, and argument n goes to index
         * n.
         */
        public Object with_with(final Object object1st, final Object object2nd)
        {
            return new ZeroArgumentBlock()
            {
                ArrayedCollection collection;

                public Object value()
                {
                    collection = (ArrayedCollection) ArrayedCollection.mClass.this.$new(Object.primitive.IntegerFrom(2));
                    collection.perform_with_with("at:put:", Object.primitive.IntegerFrom(1), object1st);
                    collection.perform_with_with("at:put:", Object.primitive.IntegerFrom(2), object2nd);
                    return collection.yourself();
                }
            }.value();
        }

        /**
         * Three objects, stored at indexes 1, 2 and 3 in argument order.
         */
        public Object with_with_with(final Object object1st, final Object object2nd, final Object object3rd)
        {
            return new ZeroArgumentBlock()
            {
                ArrayedCollection collection;

                public Object value()
                {
                    collection = (ArrayedCollection) ArrayedCollection.mClass.this.$new(Object.primitive.IntegerFrom(3));
                    collection.perform_with_with("at:put:", Object.primitive.IntegerFrom(1), object1st);
                    collection.perform_with_with("at:put:", Object.primitive.IntegerFrom(2), object2nd);
                    collection.perform_with_with("at:put:", Object.primitive.IntegerFrom(3), object3rd);
                    return collection.yourself();
                }
            }.value();
        }

        /**
         * Four objects, stored at indexes 1 to 4 in argument order.
         */
        public Object with_with_with_with(final Object object1st, final Object object2nd, final Object object3rd, final Object object4th)
        {
            return new ZeroArgumentBlock()
            {

                ArrayedCollection collection;

                public Object value()
                {
                    collection = (ArrayedCollection) ArrayedCollection.mClass.this.$new(Object.primitive.IntegerFrom(4));
                    collection.perform_with_with("at:put:", Object.primitive.IntegerFrom(1), object1st);
                    collection.perform_with_with("at:put:", Object.primitive.IntegerFrom(2), object2nd);
                    collection.perform_with_with("at:put:", Object.primitive.IntegerFrom(3), object3rd);
                    collection.perform_with_with("at:put:", Object.primitive.IntegerFrom(4), object4th);
                    return collection.yourself();
                }
            }.value();
        }

        /**
         * Sizes the result from the size of elements, then walks elements with $do, storing each
         * at a FastInteger index that starts at 1. For elements a, b and c, that puts a at 1, b at
         * 2 and c at 3.
         */
        public Object withAll(final Object elements)
        {
            return new ZeroArgumentBlock()
            {
                Object result;
                FastInteger index;

                public Object value()
                {
                    result = ArrayedCollection.mClass.this.$new(elements.perform("size"));
                    index = ((SmallInteger) Object.primitive.IntegerFrom(1)).asFastInteger();
                    elements.$do(new OneArgumentBlock()
                    {
                        public Object value(Object element)
                        {
                            result.perform_with_with("at:put:", index, element);
                            // The answer of $incremented is discarded, so the count advances in
                            // the FastInteger object itself, and the same index object serves
                            // every iteration.
                            index.$incremented(1);
                            return Object.primitive.literalNil();
                        }
                    });
                    return result;
                }
            }.value();
        }
    }
}
