/*
 * main builds the window with open and shows it. open adds the applet, calls init and then start,
 * and sets the size.
 */
package smalltalk.example;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Does the applet host's part for TestApplet: a window holding a new applet, initialized and
 * started. Closing the window ends the program.
 */
public class TestAppletLauncher {
    public static void main(String[] primitiveArgs) {
        open().setVisible(true);
    }

    /**
     * The window, not yet shown, with its applet initialized and started.
     */
    public static Frame open() {
        final TestApplet applet = new TestApplet();
        final Frame frame = new Frame("TestApplet");
        frame.add(applet);
        applet.init();
        applet.start();
        frame.setSize(240, 120);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent event) {
                // Closing the window releases its resources through dispose.
                frame.dispose();
            }
        });
        return frame;
    }
}
