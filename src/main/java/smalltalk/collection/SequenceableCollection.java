/*
 * Gives one-based indexed collections their shared behavior: searching, copying with replacements,
 * enumeration, equality and streaming. Most methods are built on at:, size and species, and they
 * make new collections with species new: and fill them through replaceFrom:to:with:startingAt:. A
 * method that must return early from inside a block throws a MethodExit tagged with its own name
 * and catches it at its edge, where exitOn turns it into the answer. Several methods hand their
 * loops to helper block classes in this package, which share state through fields.
 */
package smalltalk.collection;

import smalltalk.behavior.Behavior;
import smalltalk.behavior.MethodExit;
import smalltalk.behavior.Object;
import smalltalk.behavior.OneArgumentBlock;
import smalltalk.behavior.TwoArgumentBlock;
import smalltalk.behavior.ZeroArgumentBlock;
import smalltalk.magnitude.SmallInteger;

public abstract class SequenceableCollection extends Collection implements IndexedCollection {
    /**
     * Caches the Class object used to build $class; the field is still null when the $class
     * initializer runs, so classForName is called once during class setup.
     */
    static Class sequenceableCollectionClass;

    public static final mClass $class = new mClass(sequenceableCollectionClass == null ?
        (sequenceableCollectionClass = classForName("smalltalk.collection.SequenceableCollection")) :
        sequenceableCollectionClass);

    public Behavior $class() {
        return $class;
    }

    /**
     * emptyCheck runs before index 1 is read, so an empty receiver is handled there.
     */
    public Object first() {
        emptyCheck();
        return at(Object.primitive.IntegerFrom(1));
    }

    /**
     * Because indices start at 1, the last position is size; emptyCheck guards the case of size 0.
     */
    public Object last() {
        emptyCheck();
        return at(size());
    }

    /**
     * Both outcomes leave through a MethodExit labelled for at: the value from at_ifAbsent in the
     * normal case, or the result of indexRangeError for a bad index; exitOn turns either one into
     * the answer.
     */
    public Object at(final Object index) {
        try {
            throw new MethodExit("SequenceableCollection.at", at_ifAbsent(index, new ZeroArgumentBlock() {
                public Object value() {
                    throw new MethodExit("SequenceableCollection.at", SequenceableCollection.this.indexRangeError());
                }
            }));
        } catch (MethodExit $m) {
            return $m.exitOn("SequenceableCollection.at");
        }
    }

// Basic protocol for searching sequenceable collections.
// Indices are one-based; ranges are inclusive

    public Object nextIndexOf_from_to(final Object element, final Object start, final Object stop) {
        // Answers the first matching index in start..stop, or nil when nothing matches, by giving
        // the ifAbsent form a block that exits with nil.
        try {
            throw new MethodExit("SequenceableCollection.nextIndexOf_from_to",
                nextIndexOf_from_to_ifAbsent(element, start, stop, new ZeroArgumentBlock() {
                    public Object value() {
                        throw new MethodExit("SequenceableCollection.nextIndexOf_from_to", Object.primitive.literalNil());
                    }
                }));
        } catch (MethodExit $m) {
            return $m.exitOn("SequenceableCollection.nextIndexOf_from_to");
        }
    }

    /**
     * Walks upward from start to stop and exits with the first index whose element answers true to
     * $equal: element; when start is past stop nothing is compared. Example: for #(x y x), element
     * x, from 2 to 3 the answer is 3.
     */
    public Object nextIndexOf_from_to_ifAbsent(final Object element, Object start, Object stop, final ZeroArgumentBlock block) {
        try {
            start.perform_with_with("to:do:", stop, new OneArgumentBlock() {
                public Object value(final Object i) {
                    return Object.primitive.booleanFrom(SequenceableCollection.this.at(i).$equal(element)) ?
                           new ZeroArgumentBlock() {
                                public Object value() {
                                    throw new MethodExit("SequenceableCollection.nextIndexOf_from_to_ifAbsent", i);
                                }
                            }.value() :
                           Object.primitive.literalNil();
                }
            });
            // Reached only when the loop ends without a match, so block's value becomes the
            // answer.
            throw new MethodExit("SequenceableCollection.nextIndexOf_from_to_ifAbsent", block.value());
        } catch (MethodExit $m) {
            return $m.exitOn("SequenceableCollection.nextIndexOf_from_to_ifAbsent");
        }
    }

    /**
     * Same contract as nextIndexOf_from_to but searching downward; nil means no match.
     */
    public Object prevIndexOf_from_to(final Object element, Object start, Object stop) {
        try {
            throw new MethodExit("SequenceableCollection.prevIndexOf_from_to",
                prevIndexOf_from_to_ifAbsent(element, start, stop, new ZeroArgumentBlock() {
                    public Object value() {
                        throw new MethodExit("SequenceableCollection.prevIndexOf_from_to", Object.primitive.literalNil());
                    }
                }));
        } catch (MethodExit $m) {
            return $m.exitOn("SequenceableCollection.prevIndexOf_from_to");
        }
    }

    /**
     * Walks from start down to stop in steps of -1, so start is normally the larger index and the
     * first hit is the highest matching index in the range. Example: for #(x y x), element x, from
     * 3 to 1 the answer is 3.
     */
    public Object prevIndexOf_from_to_ifAbsent(final Object element, Object start, Object stop, ZeroArgumentBlock block) {
        try {
            start.perform_with_with_with("to:by:do:", stop, Object.primitive.IntegerFrom(-1), new OneArgumentBlock() {
                public Object value(final Object i) {
                    return Object.primitive.booleanFrom(SequenceableCollection.this.at(i).$equal(element)) ?
                           new ZeroArgumentBlock() {
                                public Object value() {
                                    throw new MethodExit("SequenceableCollection.prevIndexOf_from_to_ifAbsent", i);
                                }
                            }.value() :
                           Object.primitive.literalNil();
                }
            });
            // Reached only when no element in the range matched.
            throw new MethodExit("SequenceableCollection.prevIndexOf_from_to_ifAbsent", block.value());

        } catch (MethodExit $m) {
            return $m.exitOn("SequenceableCollection.prevIndexOf_from_to_ifAbsent");
        }
    }

// Derived queries.

    public Object after(final Object leadingElement) {
        // Finds the first occurrence of leadingElement and answers the element just after it; an
        // absent element, or one found only at the last index, answers elementNotFound. Example:
        // #(a b c) after: a gives b, and after: c gives elementNotFound.
        try {
            return new ZeroArgumentBlock() {
                Object index;

                public Object value() {
                    // The absent block throws straight out of the whole method, so index is
                    // assigned only when leadingElement is present.
                    index = SequenceableCollection.this.nextIndexOf_from_to_ifAbsent(leadingElement, Object.primitive.IntegerFrom(1), SequenceableCollection.this.size(), new ZeroArgumentBlock() {
                        public Object value() {
                            throw new MethodExit("SequenceableCollection.after", SequenceableCollection.this.elementNotFound());
                        }
                    });
                    throw new MethodExit("SequenceableCollection.after", Object.primitive.booleanFrom(index.$equal(SequenceableCollection.this.size())) ?
                        (new ZeroArgumentBlock() {
                            public Object value() {
                                return SequenceableCollection.this.elementNotFound();
                            }
                        }.value()) :
                        (new ZeroArgumentBlock() {
                            public Object value() {
                                return SequenceableCollection.this.at(index.perform_with("+", Object.primitive.IntegerFrom(1)));
                            }
                        }.value()));
                }
            }.value();
        } catch (MethodExit $m) {
            return $m.exitOn("SequenceableCollection.after");
        }
    }

    public Object before(final Object trailingElement) {
        try {
            return new ZeroArgumentBlock() {
                Object index;

                public Object value() {
                    // Mirror of after: searches backward from size for the last occurrence of
                    // trailingElement and answers the element before it; a hit at index 1 has no
                    // predecessor and answers elementNotFound. Example: #(a b a) before: a finds
                    // index 3 and answers b.
                    index = SequenceableCollection.this.prevIndexOf_from_to_ifAbsent(trailingElement, SequenceableCollection.this.size(), Object.primitive.IntegerFrom(1), new ZeroArgumentBlock() {
                        public Object value() {
                            throw new MethodExit("SequenceableCollection.before", SequenceableCollection.this.elementNotFound());
                        }
                    });
                    throw new MethodExit("SequenceableCollection.before", Object.primitive.booleanFrom(index.$equal(Object.primitive.IntegerFrom(1))) ?
                        (new ZeroArgumentBlock() {
                            public Object value() {
                                return SequenceableCollection.this.elementNotFound();
                            }
                        }.value()) :
                        (new ZeroArgumentBlock() {
                            public Object value() {
                                return SequenceableCollection.this.at(index.perform_with("-", Object.primitive.IntegerFrom(1)));
                            }
                        }.value()));
                }
            }.value();
        } catch (MethodExit $m) {
            return $m.exitOn("SequenceableCollection.before");
        }
    }

    /**
     * Answers 0 rather than nil when element is absent, since valid indices start at 1.
     */
    public Object indexOf(Object element) {
        return indexOf_ifAbsent(element, new ZeroArgumentBlock() {
            public Object value() {
                return Object.primitive.IntegerFrom(0);
            }
        });
    }

    /**
     * Searches the whole range 1..size and answers block's value when element is absent.
     */
    public Object indexOf_ifAbsent(Object element, ZeroArgumentBlock block) {
        return nextIndexOf_from_to_ifAbsent(element, Object.primitive.IntegerFrom(1), size(), block);
    }

    /**
     * Answers 0 when subCollection does not occur at or after anIndex; an empty subCollection also
     * gives 0.
     */
    public Object indexOfSubCollection_startingAt(final Object subCollection, final Object anIndex) {
        try {
            throw new MethodExit("SequenceableCollection.indexOfSubCollection_startingAt",
                indexOfSubCollection_startingAt_ifAbsent(subCollection, anIndex,
                    new ZeroArgumentBlock() {
                        public Object value() {
                            throw new MethodExit("SequenceableCollection.indexOfSubCollection_startingAt", Object.primitive.IntegerFrom(0));
                        }
                    }));
        } catch (MethodExit $m) {
            return $m.exitOn("SequenceableCollection.indexOfSubCollection_startingAt");
        }
    }

    // The search is split into helper blocks that leave through MethodExit once a result is known.
    public Object indexOfSubCollection_startingAt_ifAbsent(final Object subCollection, final Object anIndex, final ZeroArgumentBlock exceptionBlock) {
        // exitOn picks out the exit labelled with this method's name, which carries either the
        // match start or exceptionBlock's value.
        try {
            return new SubCollectionSearch(this, subCollection, exceptionBlock, anIndex).value();
        } catch (MethodExit $m) {
            return $m.exitOn("SequenceableCollection.indexOfSubCollection_startingAt_ifAbsent");
        }
    }

    public Object occurrencesOf(Object element) {
        return new OccurrencesOf(this, element).value();
    }

    /**
     * Uses an empty replacement range just past the end, start size + 1 and stop size, so nothing
     * is removed. Example: size 3 and two replacements give newSize 5, with the replacements at
     * positions 4 and 5.
     */
    public Object $append(final Object replacements) {
        return copyReplaceFrom_to_with(size().perform_with("+", Object.primitive.IntegerFrom(1)), size(), replacements);
    }

    /**
     * newSize counts both ends, so copyFrom: 2 to: 4 gives 3 elements taken from positions 2, 3
     * and 4 into a species instance. The answer is whatever replaceFrom:to:with:startingAt:
     * returns for the new collection.
     */
    public Object copyFrom_to(final Object start, final Object stop) {
        return new ZeroArgumentBlock() {
            Object newSize;

            public Object value() {
                newSize = stop.perform_with("-", start).perform_with("+", Object.primitive.IntegerFrom(1));
                return SequenceableCollection.this.species().$new(newSize).perform_with_with_with_with("replaceFrom:to:with:startingAt:", Object.primitive.IntegerFrom(1), newSize, SequenceableCollection.this, start);
            }
        }.value();
    }

    /**
     * Replaces each non-overlapping occurrence of oldElements with newElements. It first collects
     * every match start, then sizes the result and alternates between copying the untouched gap
     * and copying newElements. With no match, which includes an empty oldElements, the answer is a
     * plain copy.
     */
    public Object copyReplaceAll_with(final Object oldElements, final Object newElements) {
        try {
            return new ZeroArgumentBlock() {
                Object matchIndices;
                Object matchIndex;
                Object oldIndex;
                Object newIndex;
                Object result;
                Object newPlace;

                public Object value() {
                    oldIndex = Object.primitive.IntegerFrom(1);
                    matchIndex = SequenceableCollection.this.indexOfSubCollection_startingAt(oldElements, oldIndex);
                    if (!Object.primitive.booleanFrom(matchIndex.perform_with(">", Object.primitive.IntegerFrom(0)))) {
                        new ZeroArgumentBlock() {
                            public Object value() {
                                throw new MethodExit("SequenceableCollection.copyReplaceAll_with", SequenceableCollection.this.copy());
                            }
                        }.value();
                    };
                    matchIndices = OrderedCollection.$class.with(matchIndex);
                    new ZeroArgumentBlock() {
                        public Object value() {
                            // Resuming at matchIndex + old size keeps matches from overlapping;
                            // the loop stops when the search answers 0.
                            matchIndex = SequenceableCollection.this.indexOfSubCollection_startingAt(oldElements, matchIndex.perform_with("+", oldElements.perform("size")));
                            return matchIndex.perform_with(">", Object.primitive.IntegerFrom(0));
                        }
                    }.whileTrue(new ZeroArgumentBlock() {
                        public Object value() {
                            return matchIndices.perform_with("addLast:", matchIndex);
                        }
                    });
                    newIndex = Object.primitive.IntegerFrom(1);
                    newPlace = Object.primitive.IntegerFrom(0);
                    // Result size is size + (new size - old size) * match count. Example: abcab
                    // with oldElements ab and newElements x has matches at 1 and 4, giving 5 + (1
                    // - 2) * 2 = 3.
                    result = SequenceableCollection.this.species().$new(
                        SequenceableCollection.this.size().perform_with("+", newElements.perform("size").perform_with("-", oldElements.perform("size")).perform_with("*",
                            matchIndices.perform("size"))));
                    while (!Object.primitive.booleanFrom(matchIndices.perform("isEmpty"))) {
                        new ZeroArgumentBlock() {
                            public Object value() {
                                matchIndex = matchIndices.perform("removeFirst");
                                // newPlace is where this match's replacement begins in result,
                                // after the gap of matchIndex - oldIndex receiver elements has
                                // been copied. In the example, the second match gives newPlace 2 +
                                // 4 - 3 = 3, after c has been copied to position 2.
                                newPlace = newIndex.perform_with("+", matchIndex).perform_with("-", oldIndex);
                                result.perform_with_with_with_with("replaceFrom:to:with:startingAt:", newIndex, newPlace.perform_with("-", Object.primitive.IntegerFrom(1)),
                                    SequenceableCollection.this, oldIndex);
                                // oldIndex moves past the matched elements and newIndex moves past
                                // the inserted ones, so the next gap copy starts at the right
                                // place in both collections.
                                oldIndex = matchIndex.perform_with("+", oldElements.perform("size"));
                                newIndex = newPlace.perform_with("+", newElements.perform("size"));
                                return result.perform_with_with_with_with("replaceFrom:to:with:startingAt:", newPlace, newIndex.perform_with("-", Object.primitive.IntegerFrom(1)),
                                    newElements, Object.primitive.IntegerFrom(1));
                            }
                        }.value();
                    };
                    // Copies whatever follows the last match; when the last match ends the
                    // receiver, as with abcab becoming xcx, the range newIndex..size is empty.
                    result.perform_with_with_with_with("replaceFrom:to:with:startingAt:", newIndex, result.perform("size"), SequenceableCollection.this, oldIndex);
                    throw new MethodExit("SequenceableCollection.copyReplaceAll_with", result);
                }
            }.value();
        } catch (MethodExit $m) {
            return $m.exitOn("SequenceableCollection.copyReplaceAll_with");
        }
    }

    /**
     * Answers a new species instance with start..stop replaced by replacements, which may differ
     * in length; stop = start - 1 gives a pure insertion. It copies the prefix 1..start-1, then
     * the replacements into start..end, then the receiver from stop + 1 onward into the rest. The
     * answer is the result of the last replaceFrom:to:with:startingAt:.
     */
    public Object copyReplaceFrom_to_with(final Object start, final Object stop, final Object replacements) {
        return new ZeroArgumentBlock() {
            Object newSize;
            Object newCollection;
            Object end;

            public Object value() {
                // Example: size 5, start 2, stop 3 and three replacements give newSize 5 - 2 + 3 =
                // 6 and end 4, so receiver elements 4 and 5 land at positions 5 and 6.
                newSize = SequenceableCollection.this.size().perform_with("-", stop.perform_with("-", start).perform_with("+", Object.primitive.IntegerFrom(1))).perform_with("+", replacements.perform("size"));
                end = start.perform_with("-", Object.primitive.IntegerFrom(1)).perform_with("+", replacements.perform("size"));
                return new ZeroArgumentBlock() {
                    public Object value() {
                        newCollection = SequenceableCollection.this.species().$new(newSize);
                        newCollection.perform_with_with_with_with("replaceFrom:to:with:startingAt:",
                            Object.primitive.IntegerFrom(1), start.perform_with("-", Object.primitive.IntegerFrom(1)), SequenceableCollection.this, Object.primitive.IntegerFrom(1));
                        newCollection.perform_with_with_with_with("replaceFrom:to:with:startingAt:",
                            start, end, replacements, Object.primitive.IntegerFrom(1));
                        return newCollection.perform_with_with_with_with("replaceFrom:to:with:startingAt:",
                            end.perform_with("+", Object.primitive.IntegerFrom(1)), newSize, SequenceableCollection.this, stop.perform_with("+", Object.primitive.IntegerFrom(1)));
                    }
                }.value();
            }
        }.value();
    }

    /**
     * Builds an Array that holds replacement a number of times and passes it to
     * copyReplaceFrom_to_with.
     */
    public Object copyReplaceFrom_to_withObject(final Object start, final Object stop, final Object replacement) {
        return new ZeroArgumentBlock() {
            Object size;
            Object replacements;

            public Object value() {
                size = stop.perform_with("-", start);
                // The count is stop - start + 1, but it is forced to 1 when stop is below start,
                // so an empty range inserts one copy. Example: start 2, stop 4 gives 3 copies;
                // start 3, stop 2 gives 1.
                size = Object.primitive.booleanFrom(size.perform_with("<", Object.primitive.IntegerFrom(0))) ?
                    new ZeroArgumentBlock() {
                        public Object value() {
                            return Object.primitive.IntegerFrom(1);
                        }
                    }.value() :
                    new ZeroArgumentBlock() {
                        public Object value() {
                            return size.perform_with("+", Object.primitive.IntegerFrom(1));
                        }
                    }.value();
                replacements = new ZeroArgumentBlock() {
                    Object newArray;
                    public Object value() {
                        newArray = Array.$class.$new(size);
                        newArray.perform_with("atAllPut:", replacement);
                        return newArray.yourself();
                    }
                }.value();
                return SequenceableCollection.this.copyReplaceFrom_to_with(start, stop, replacements);
            }
        }.value();
    }

    /**
     * Allocates size + 1 slots, stores newElement in the last slot, then copies the receiver into
     * 1..size; the answer is the result of that final replaceFrom:to:with:startingAt:.
     */
    public Object copyWith(final Object newElement) {
        return new ZeroArgumentBlock() {
             Object newSize;
             Object newCollection;

            public Object value() {
                newSize = SequenceableCollection.this.size().perform_with("+", Object.primitive.IntegerFrom(1));
                return new ZeroArgumentBlock() {
                    public Object value() {
                        newCollection = SequenceableCollection.this.species().$new(newSize);
                        newCollection.perform_with_with("at:put:", newSize, newElement);
                        return newCollection.perform_with_with_with_with(
                            "replaceFrom:to:with:startingAt:", Object.primitive.IntegerFrom(1), SequenceableCollection.this.size(), SequenceableCollection.this, Object.primitive.IntegerFrom(1));
                    }
                }.value();
            }
        }.value();
    }

    /**
     * CopyWithout keeps the receiver's order and drops every element equal to oldElement.
     */
    public Object copyWithout(final Object oldElement) {
        return new CopyWithout(this, oldElement).value();
    }

    /**
     * Builds the copy with collect, so the result has the receiver's species and size; each
     * element is tested as each $equal: oldElement, and every equal element is replaced by
     * newElement.
     */
    public Object copyReplacing_withObject(final Object oldElement, final Object newElement) {
        return collect(new OneArgumentBlock() {
            public Object value(final Object each) {
                return Object.primitive.booleanFrom(each.$equal(oldElement)) ?
                    new ZeroArgumentBlock() {
                        public Object value() {
                            return newElement;
                        }
                    }.value() :
                    new ZeroArgumentBlock() {
                        public Object value() {
                            return each;
                        }
                    }.value();
            }
        });
    }

    public Object reverse() {
        return new ZeroArgumentBlock() {
            Object size;
            Object result;

            public Object value() {
                size = SequenceableCollection.this.size();
                result = SequenceableCollection.this.species().$new(size);

                SequenceableCollection.this.size().perform_with_with_with("to:by:do:", Object.primitive.IntegerFrom(1), Object.primitive.IntegerFrom(-1), new OneArgumentBlock() {
                    public Object value(final Object index) {
                        // Position size + 1 - index mirrors each index: for size 3, index 3 goes
                        // to 1 and index 1 goes to 3. Each slot is written once, so the downward
                        // loop order does not change the result.
                        return result.perform_with_with("at:put:", size.perform_with("+", Object.primitive.IntegerFrom(1)).perform_with("-", index), SequenceableCollection.this.at(index));
                    }
                });
                return result;
            }
        }.value();
    }

    /**
     * Answers a species instance of the same size that holds, at each index, filterBlock's value
     * for the receiver's element there, filled in order 1..size.
     */
    public Object collect(final OneArgumentBlock filterBlock) {
        return new ZeroArgumentBlock() {
            Object result;

            public Object value() {
                result = SequenceableCollection.this.species().$new(SequenceableCollection.this.size());
                ((SmallInteger) Object.primitive.IntegerFrom(1)).to_do(SequenceableCollection.this.size(), new OneArgumentBlock() {
                    public Object value(final Object index) {
                        return result.perform_with_with("at:put:", index, filterBlock.value(SequenceableCollection.this.at(index)));
                    }
                });
                return result;
            }
        }.value();
    }

    /**
     * Answers 0 when no element satisfies block.
     */
    public Object findFirst(final OneArgumentBlock block) {
        try {
            throw new MethodExit("SequenceableCollection.findFirst", findFirst_ifAbsent(block, new ZeroArgumentBlock() {
                public Object value() {
                    throw new MethodExit("SequenceableCollection.findFirst", Object.primitive.IntegerFrom(0));
                }
            }));
        } catch (MethodExit $m) {
            return $m.exitOn("SequenceableCollection.findFirst");
        }
    }

    /**
     * Object-typed overload for dynamic sends; an argument that is not a OneArgumentBlock fails
     * the cast with ClassCastException.
     */
    public Object findFirst(Object block) {
        return findFirst((OneArgumentBlock)block);
    }

    /**
     * Tests elements from index 1 upward and exits with the first index where testBlock answers
     * true; otherwise the answer is block's value. Example: for #(1 4 6) and an even test the
     * answer is 2.
     */
    public Object findFirst_ifAbsent(final OneArgumentBlock testBlock, final ZeroArgumentBlock block) {
        try {
            ((SmallInteger) Object.primitive.IntegerFrom(1)).to_do(size(), new OneArgumentBlock() {
                public Object value(final Object index) {
                    return Object.primitive.booleanFrom(testBlock.value(SequenceableCollection.this.at(index))) ?
                           new ZeroArgumentBlock() {
                                public Object value() {
                                    throw new MethodExit("SequenceableCollection.findFirst_ifAbsent", index);
                                }
                            }.value() :
                           Object.primitive.literalNil();
                }
            });
            throw new MethodExit("SequenceableCollection.findFirst_ifAbsent", block.value());
        } catch (MethodExit $m) {
            return $m.exitOn("SequenceableCollection.findFirst_ifAbsent");
        }
    }

    public Object findFirst_ifAbsent(Object testBlock, ZeroArgumentBlock block) {
        return findFirst_ifAbsent((OneArgumentBlock)testBlock, block);
    }

    /**
     * Answers 0 when no element satisfies block.
     */
    public Object findLast(final OneArgumentBlock block) {
        try {
            throw new MethodExit("SequenceableCollection.findLast", findLast_ifAbsent(block, new ZeroArgumentBlock() {
                public Object value() {
                    throw new MethodExit("SequenceableCollection.findLast", Object.primitive.IntegerFrom(0));
                }
            }));
        } catch (MethodExit $m) {
            return $m.exitOn("SequenceableCollection.findLast");
        }
    }

    public Object findLast(Object block) {
        return findLast((OneArgumentBlock)block);
    }


    /**
     * Scans from size down to 1, so the index reported is the highest one that satisfies
     * testBlock; for #(1 4 6) and an even test the answer is 3.
     */
    public Object findLast_ifAbsent(final OneArgumentBlock testBlock, final ZeroArgumentBlock block) {
        try {
            size().perform_with_with_with("to:by:do:", Object.primitive.IntegerFrom(1), Object.primitive.IntegerFrom(-1), new OneArgumentBlock() {
                public Object value(final Object index) {
                    return Object.primitive.booleanFrom(testBlock.value(SequenceableCollection.this.at(index))) ?
                           new ZeroArgumentBlock() {
                                public Object value() {
                                    throw new MethodExit("SequenceableCollection.findLast_ifAbsent", index);
                                }
                            }.value() :
                           Object.primitive.literalNil();
                }
            });
            throw new MethodExit("SequenceableCollection.findLast_ifAbsent", block.value());
        } catch (MethodExit $m) {
            return $m.exitOn("SequenceableCollection.findLast_ifAbsent");
        }
    }

    public Object findLast_ifAbsent(Object testBlock, ZeroArgumentBlock block) {
        return findLast_ifAbsent((OneArgumentBlock)testBlock, block);
    }

// Enumeration protocol

    public Object from_to_do(Object from, Object to, final OneArgumentBlock aBlock) {
        // Passes each element at positions from through to to aBlock and answers the receiver; the
        // bounds are not clamped, so positions outside 1..size go to at: unchanged.
        from.perform_with_with("to:do:", to, new OneArgumentBlock() {
            public Object value(final Object index) {
                return aBlock.value(SequenceableCollection.this.at(index));
            }
        });
        return this;
    }

    public Object from_to_do(Object from, Object to, Object aBlock) {
        return from_to_do(from, to, (OneArgumentBlock)aBlock);
    }

    public Object from_to_keysAndValuesDo(Object from, Object to, final TwoArgumentBlock aBlock) {
        // aBlock receives the index first and the element second.
        from.perform_with_with("to:do:", to, new OneArgumentBlock() {
            public Object value(final Object index) {
                return aBlock.value_value(index, SequenceableCollection.this.at(index));
            }
        });
        return this;
    }

    public Object from_to_keysAndValuesDo(Object from, Object to, Object aBlock) {
        return from_to_keysAndValuesDo(from, to, (TwoArgumentBlock)aBlock);
    }

    /**
     * Covers the whole collection, indices 1..size, with index and element pairs.
     */
    public Object keysAndValuesDo(TwoArgumentBlock block) {
        from_to_keysAndValuesDo(Object.primitive.IntegerFrom(1), size(), block);
        return this;
    }

    public Object keysAndValuesDo(Object block) {
        return keysAndValuesDo((TwoArgumentBlock)block);
    }

    /**
     * Evaluates aBlock on elements 1..size in order and answers the receiver; size is read once,
     * as the loop's upper bound.
     */
    public Object $do(final OneArgumentBlock aBlock) {
        ((SmallInteger) Object.primitive.IntegerFrom(1)).to_do(size(), new OneArgumentBlock() {
            public Object value(final Object index) {
                return aBlock.value(SequenceableCollection.this.at(index));
            }
        });
        return this;
    }

    public Object do_separatedBy(final OneArgumentBlock aBlock, final ZeroArgumentBlock separateBlock) {
        try {
            // An empty receiver exits at once with itself, so neither block runs.
            if (Object.primitive.booleanFrom(isEmpty()))  {
                new ZeroArgumentBlock() {
                    public Object value() {
                        throw new MethodExit("SequenceableCollection.do_separatedBy", SequenceableCollection.this);
                    }
                }.value();
            };
            // The first element is handled alone and each later one is preceded by separateBlock,
            // so three elements run as a, separator, b, separator, c.
            aBlock.value(at(Object.primitive.IntegerFrom(1)));
            ((SmallInteger) Object.primitive.IntegerFrom(2)).to_do(size(), new OneArgumentBlock() {
                public Object value(final Object index) {
                    separateBlock.value();
                    return aBlock.value(SequenceableCollection.this.at(index));
                }
            });
            throw new MethodExit("SequenceableCollection.do_separatedBy", this);
        } catch (MethodExit $m) {
            return $m.exitOn("SequenceableCollection.do_separatedBy");
        }
    }

    /**
     * Same as $do but from size down to 1; answers the receiver.
     */
    public Object reverseDo(final OneArgumentBlock aBlock) {
        size().perform_with_with_with("to:by:do:", Object.primitive.IntegerFrom(1), Object.primitive.IntegerFrom(-1), new OneArgumentBlock() {
            public Object value(final Object index) {
                return aBlock.value(SequenceableCollection.this.at(index));
            }
        });
        return this;
    }

    public Object reverseDo(Object aBlock) {
        return reverseDo((OneArgumentBlock)aBlock);
    }

    /**
     * Walks both collections by shared index and passes the receiver's element first. A size
     * mismatch leaves with the result of error before any pair is visited; otherwise the answer is
     * the receiver.
     */
    public Object with_do(final Object aCollection, final TwoArgumentBlock aBlock) {
        try {
            if (!Object.primitive.booleanFrom(size().$is(aCollection.perform("size")))) {
                new ZeroArgumentBlock() {
                    public Object value() {
                        throw new MethodExit("SequenceableCollection.with_do", SequenceableCollection.this.error(Object.primitive.StringFrom("Collections are of different sizes")));
                    }
                }.value();
            };
            ((SmallInteger) Object.primitive.IntegerFrom(1)).to_do(size(), new OneArgumentBlock() {
                public Object value(final Object index) {
                    return aBlock.value_value(SequenceableCollection.this.at(index), aCollection.perform_with("at:", index));
                }
            });
            throw new MethodExit("SequenceableCollection.with_do", this);
        } catch (MethodExit $m) {
            return $m.exitOn("SequenceableCollection.with_do");
        }
    }

    public Object with_do(Object aCollection, Object aBlock) {
        return with_do(aCollection, (TwoArgumentBlock)aBlock);
    }

// Converting

    public Object readStream() {
        // Resolves the read stream class from its name at run time and answers a stream on: the
        // receiver.
        return ((String) Object.primitive.StringFrom("smalltalk.stream.ReadStream")).resolvedToClass().perform_with("on:", this);
    }

    /**
     * EqualityCheck answers only through a MethodExit labelled for $equal, which exitOn turns into
     * true or false here.
     */
    public Object $equal(Object other) {
        try {
            return new EqualityCheck(this, other).value();
        } catch (MethodExit $m) {
            return $m.exitOn("SequenceableCollection.$equal");
        }
    }

    public Object includesIndex(Object anIndex) {
        try {
            smalltalk.magnitude.Number indexNumber = (smalltalk.magnitude.Number)anIndex;          // value cast
            smalltalk.magnitude.Number sizeNumber  = (smalltalk.magnitude.Number)this.size();      // basic operation conversion to value
            // Shifts the index to zero-based for the range test: with size 3, index 3 becomes 2
            // and is included, while 0 and 4 are not.
            int index = indexNumber.primitiveInteger() - 1;
            return Object.primitive.BooleanFrom(index >= 0 && index < sizeNumber.primitiveInteger());
        } catch (ClassCastException e) {
            // A non-Number index or size sends indexError, and the method answers false if that
            // send returns.
            indexError();
        }
        return Object.primitive.literalFalse();
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError, an unchecked error
     * that the static $class initializer can throw.
     */
    static Class classForName(java.lang.String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Class-side object type for SequenceableCollection, built from the Java Class it is given.
     */
    public static class mClass extends Collection.mClass implements IndexedCollection.mClass {
        protected mClass(Class classObject) {
            super(classObject);
        }
    }
}
