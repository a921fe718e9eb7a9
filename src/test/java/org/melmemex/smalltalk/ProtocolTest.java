/*
 * Checks by reflection that each protocol type is a subtype of every type listed after it, class
 * side included. Code written against a broader protocol therefore accepts the narrower one. One
 * test runs all checks and stops at the first that fails.
 */
package org.melmemex.smalltalk;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ProtocolTest {
    private static void conforms(Class<?> protocol, Class<?>... parents) {
        for (Class<?> parent : parents) {
            // isAssignableFrom holds when parent is protocol itself or one of its supertypes. The
            // message names both types, so a failure shows which link is missing.
            assertTrue(protocol.getName() + " extends " + parent.getName(), parent.isAssignableFrom(protocol));
        }
    }

    @Test
    public void theProtocolsConformAsTheirUsersNeed() {
        conforms(ReadableString.class, SequencedReadableCollection.class, Collection.class);
        conforms(Symbol.class, ReadableString.class);
        conforms(Array.class, SequencedCollection.class, SequencedReadableCollection.class);
        conforms(OrderedCollection.class, SequencedContractibleCollection.class, SequencedCollection.class);
        conforms(Set.class, ExtensibleCollection.class);
        conforms(SortedCollection.class, ExtensibleCollection.class, SequencedContractibleCollection.class);
        conforms(Exception.class, SignaledException.class, ExceptionDescription.class);
        conforms(NiladicValuable.class, Valuable.class, Object.class);
        conforms(ReadWriteStream.class, WriteStream.class, PuttableStream.class, SequencedStream.class);
        conforms(FileStream.class, SequencedStream.class);
        conforms(WriteFileStream.class, FileStream.class, PuttableStream.class);
        conforms(ReadWriteStream.mClass.class, WriteStream.mClass.class, SequencedStream.mClass.class);
        conforms(Interval.mClass.class, SequencedReadableCollection.mClass.class, Collection.mClass.class);
    }
}
