/*
 * Runs the example programs' main methods with standard output captured and checks the printed
 * text. The Hanoi check matches the timings by pattern, since their values vary from run to run.
 */
package smalltalk.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class ProgramsTest {
    /**
     * The original System.out is put back in finally, so a program that throws still leaves later
     * tests printing to the console.
     */
    private static String outputOf(Runnable program) {
        PrintStream standardOutput = System.out;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        System.setOut(new PrintStream(output, true));
        try {
            program.run();
        } finally {
            System.setOut(standardOutput);
        }
        return output.toString();
    }

    @Test
    public void helloWorldPrintsThroughTheTranscript() {
        assertEquals("Hello World!" + System.lineSeparator(), outputOf(() -> HelloWorld.main(new String[0])));
    }

    @Test
    public void simpleHanoiPrintsEachTimingAsAFloat() {
        // Expects a heading and then one timing line per variant, in the order Java, Fast, Slow,
        // each printed as digits, a dot and digits.
        String[] lines = outputOf(() -> SimpleHanoi.main(new String[0])).split(System.lineSeparator());
        assertEquals(4, lines.length);
        assertEquals("Transfering 22 disks", lines[0]);
        String[] variants = {"Java", "Fast", "Slow"};
        for (int i = 0; i < variants.length; i++) {
            assertTrue(lines[i + 1], lines[i + 1].matches(variants[i] + " Tower of Hanoi = \\d+\\.\\d+ seconds"));
        }
    }
}
