/*
 * Opens the applet in a frame through TestAppletLauncher, takes it as the frame's first component,
 * and fires an action at its close button to check the label changes.
 */
package smalltalk.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.Button;
import java.awt.Frame;
import java.awt.event.ActionEvent;

import org.junit.Test;

/**
 * Needs a display: the README and .ci/run run the tests under Xvfb.
 */
public class TestAppletTest {
    @Test
    public void theButtonReadsClickedOnceClicked() {
        Frame frame = TestAppletLauncher.open();
        try {
            TestApplet applet = (TestApplet) frame.getComponent(0);
            Button button = applet.closeButton;
            assertSame(applet, button.getParent());
            assertEquals("Click Me", button.getLabel());
            // dispatchEvent delivers the event on the calling thread, so the new label can be read
            // straight away.
            button.dispatchEvent(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getActionCommand()));
            assertEquals("Clicked", button.getLabel());
        } finally {
            // Disposing in finally closes the window even when an assertion fails.
            frame.dispose();
        }
    }
}
