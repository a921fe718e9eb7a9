/*
 * An applet that shows one button labelled "Click Me" and relabels it "Clicked" when it is
 * pressed. init builds the button inside a block whose label field is shared with the action
 * listener. The field is reassigned to "Clicked" after the first label is applied and before any
 * click can arrive, so the listener always reads the second text.
 */
package smalltalk.example;

import java.applet.Applet;
import java.awt.Button;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import smalltalk.behavior.Behavior;
import smalltalk.behavior.UndefinedObject;
import smalltalk.behavior.ZeroArgumentBlock;

public class TestApplet extends Applet {
    /**
     * The applet extends Applet rather than the Smalltalk Object, so its class-side type extends
     * smalltalk.behavior.Class directly.
     */
    public static final TestApplet.mClass $class = new TestApplet.mClass(TestApplet.class);

    public Behavior $class() {return $class;}
    
    protected Button closeButton;

    public void init() {
        new ZeroArgumentBlock() {
            smalltalk.collection.String label;
            
            public smalltalk.behavior.Object value() {
                // The setBounds call below fixes the button at (10, 10) with size 60 by 30. AWT
                // keeps such bounds only when no layout manager lays out the container again.
                TestApplet.this.setLayout((LayoutManager) UndefinedObject.$class.nullValue());
    
                label = (smalltalk.collection.String) smalltalk.behavior.Object.primitive.StringFrom("Click Me");
    
                closeButton = new Button();
                TestApplet.this.add(closeButton);
                closeButton.setLabel(label.primitiveString());
                closeButton.setBounds(10, 10, 60, 30);
    
                // the label shown once the button has been clicked
                label = (smalltalk.collection.String) smalltalk.behavior.Object.primitive.StringFrom("Clicked");
    
                closeButton.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent event) {
                        // The listener is registered only on closeButton, so the source check
                        // passes for every event it receives.
                        if (smalltalk.behavior.Object.primitive.booleanFrom(smalltalk.behavior.Object.primitive.BooleanFrom(closeButton == event.getSource()))) {
                            new ZeroArgumentBlock() {
                                public smalltalk.behavior.Object value() {
                                    // The label is read at click time, not at registration time,
                                    // so it shows the second value of label.
                                    closeButton.setLabel(label.primitiveString());
                                    return smalltalk.behavior.Object.primitive.literalNil();
                                }
                            }.value();
                        }
                    }
                });
                // The block's result is discarded by init.
                return null;
            }
        }.value();
    }

    public static class mClass extends smalltalk.behavior.Class {
        protected mClass(java.lang.Class subject) {super(subject);}
    }
}
