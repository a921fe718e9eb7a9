/*
 * Exercises read streams over collections, a write stream that grows its collection, and binary
 * file streams that write bytes to a temporary file and read them back. Each test sends stream
 * selectors by name and compares the shown answers, joined by spaces, against expected strings.
 * Positions count elements consumed from 0, so after reading two elements the position is 2.
 */
package smalltalk.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static smalltalk.Literals.array;
import static smalltalk.Literals.integer;
import static smalltalk.Literals.isTrue;
import static smalltalk.Literals.string;
import static smalltalk.Literals.show;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import smalltalk.behavior.Object;
import smalltalk.collection.Array;
import smalltalk.collection.ByteArray;

public class StreamTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aReadStreamAnswersTheElementsInOrder() {
        Object stream = array(1, 2, 3).perform("readStream");
        // next answers 1 then 2, and the stream is not at its end until the third element has been
        // read.
        assertEquals("1 2 false", show(stream.perform("next")) + " " + show(stream.perform("next")) + " " + show(stream.perform("atEnd")));
        // Reading past the end answers nil rather than signalling an error.
        assertEquals("3 true nil", show(stream.perform("next")) + " " + show(stream.perform("atEnd")) + " " + show(stream.perform("next")));
        // Position 1 skips the first element, so next answers 2 and leaves the position at 2.
        stream.perform_with("position:", integer(1));
        assertEquals("2 2", show(stream.perform("next")) + " " + show(stream.perform("position")));
        stream.perform("reset");
        assertEquals("0 1", show(stream.perform("position")) + " " + show(stream.perform("next")));
        // setToEnd moves the position to the size, 3.
        stream.perform("setToEnd");
        assertEquals("3 true", show(stream.perform("position")) + " " + show(stream.perform("atEnd")));
        stream.perform("reset");
        // After reset, close still leaves the stream at its end.
        stream.perform("close");
        assertTrue(isTrue(stream.perform("atEnd")));
        Object onEmpty = ReadStream.$class.perform_with("on:", string(""));
        // The empty string's contents show as nothing, hence the trailing space.
        assertEquals("true true ", show(onEmpty.perform("isEmpty")) + " " + show(onEmpty.perform("atEnd")) + " " + show(onEmpty.perform("contents")));
    }

    @Test
    public void aWriteStreamGrowsItsCollectionAndAnswersWhatWasWritten() {
        // Starts on a two-slot Array, so writing eleven elements forces the collection to grow.
        Object stream = WriteStream.$class.perform_with("on:", Array.$class.perform_with("new:", integer(2)));
        for (int i = 1; i <= 11; i++) {
            stream.perform_with("nextPut:", integer(i));
        }
        // contents answers only the eleven written elements, and the position counts them.
        assertEquals("(1 2 3 4 5 6 7 8 9 10 11)", show(stream.perform("contents")));
        assertEquals("11", show(stream.perform("position")));
    }

    @Test
    public void bytesWrittenToAFileReadBackTheSame() {
        // The file lives in the TemporaryFolder, which JUnit deletes after the test.
        Object fileName = string(new File(folder.getRoot(), "bytes").getPath());
        Object writer = BinaryFileWriteStream.$class.perform_with("write:", fileName);
        writer.perform_with("nextPut:", integer(1));
        writer.perform_with("nextPutAll:", ByteArray.$class.perform_with("withAll:", array(2, 255, 10)));
        // A plain Array is accepted by nextPutAll: as well, so the file holds 1 2 255 10 4 10 6.
        writer.perform_with("nextPutAll:", array(4, 10, 6));
        writer.perform("close");

        Object reader = BinaryFileReadStream.$class.perform_with("read:", fileName);
        assertEquals("1 (2 255)", show(reader.perform("next")) + " " + show(reader.perform_with("next:", integer(2))));
        // upTo: 10 meets the 10 at once, answers an empty collection and consumes the 10, leaving
        // the position at 4.
        assertEquals("() 4", show(reader.perform_with("upTo:", integer(10))) + " " + show(reader.perform("position")));
        assertEquals("(4) 6", show(reader.perform_with("upTo:", integer(10))) + " " + show(reader.perform("position")));
        // With no 10 left, upTo: answers the rest, (6), and the stream ends.
        assertEquals("(6) true", show(reader.perform_with("upTo:", integer(10))) + " " + show(reader.perform("atEnd")));
        assertEquals("nil", show(reader.perform("next")));
        reader.perform("close");

        // Opening the same file with write: again and closing it leaves it empty, as the zero
        // length shows.
        writer = BinaryFileWriteStream.$class.perform_with("write:", fileName);
        writer.perform("close");
        assertEquals(0, new File(((smalltalk.collection.String) fileName).primitiveString()).length());
    }
}
