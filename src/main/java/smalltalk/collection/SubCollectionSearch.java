/*
 * Finds the first position at or after anIndex where subCollection occurs in collection, and
 * answers only through MethodExit. Its fields hold the state shared by MatchStep, MatchRun,
 * RunMatches, RunStep and MatchFound, which reach them through back references. An empty
 * subcollection goes straight to exceptionBlock, a one-element one goes to SingleElementSearch,
 * and a longer one is scanned position by position.
 */
package smalltalk.collection;

import smalltalk.behavior.MethodExit;
import smalltalk.behavior.Object;
import smalltalk.behavior.ZeroArgumentBlock;

class SubCollectionSearch extends ZeroArgumentBlock {
    final SequenceableCollection collection;
    final Object subCollection;
    final ZeroArgumentBlock exceptionBlock;
    final Object anIndex;
    Object subSize;
    Object firstElement;
    Object matchIndex;
    Object finalIndex;

    SubCollectionSearch(SequenceableCollection collection, Object subCollection, ZeroArgumentBlock exceptionBlock, Object anIndex) {
        super();
        this.collection = collection;
        this.subCollection = subCollection;
        this.exceptionBlock = exceptionBlock;
        this.anIndex = anIndex;
    }

    public Object value() {
        subSize = subCollection.perform("size");
        if (Object.primitive.booleanFrom(subSize.$equal(Object.primitive.IntegerFrom(0)))) {
            new ZeroArgumentBlock() {
                public Object value() {
                    throw new MethodExit("SequenceableCollection.indexOfSubCollection_startingAt_ifAbsent",
                            exceptionBlock.value());
                }
            }.value();
        };

        // Read only after the empty case has exited, so at: 1 is in range.
        firstElement = subCollection.perform_with("at:", Object.primitive.IntegerFrom(1));

        if (Object.primitive.booleanFrom(subSize.$equal(Object.primitive.IntegerFrom(1)))) {
            new SingleElementSearch(this).value();
        };

        matchIndex = anIndex;
        finalIndex = collection.size().perform_with("-", subSize).perform_with("+", Object.primitive.IntegerFrom(1)); // last possible index
        // With collection size 10 and subSize 3 the last start tried is 8, so MatchRun never reads
        // past position 10; if no start matches, exceptionBlock's result is the answer.
        while (Object.primitive.booleanFrom(matchIndex.perform_with("<=", finalIndex))) {
            new MatchStep(this).value();
        };
        throw new MethodExit("SequenceableCollection.indexOfSubCollection_startingAt_ifAbsent", exceptionBlock.value());
    }
}
