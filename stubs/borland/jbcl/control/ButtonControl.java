package borland.jbcl.control;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

/**
 * A stand-in for Borland's ButtonControl, which no registry serves: a lightweight push button
 * that paints itself raised, lowered while the mouse is pressed on it, with its label centred.
 */
public class ButtonControl extends Component {

    String label = "";
    boolean pressed = false;

    public ButtonControl() {

        enableEvents(AWTEvent.MOUSE_EVENT_MASK);

    }

    public void setLabel(String theLabel) {

        label = theLabel;
        repaint();

    }

    protected void processMouseEvent(MouseEvent e) {

        if(e.getID() == MouseEvent.MOUSE_PRESSED) {
            pressed = true;
        } else if(e.getID() == MouseEvent.MOUSE_RELEASED
            || e.getID() == MouseEvent.MOUSE_EXITED) {
            pressed = false;
        }
        super.processMouseEvent(e);

    }

    public void paint(Graphics theG) {

        Dimension aSize = getSize();
        theG.setColor(Color.lightGray);
        theG.fill3DRect(0, 0, aSize.width, aSize.height, !pressed);

        theG.setColor(Color.black);
        FontMetrics aMetrics = theG.getFontMetrics();
        theG.drawString(label, (aSize.width - aMetrics.stringWidth(label)) / 2,
            (aSize.height + aMetrics.getAscent() - aMetrics.getDescent()) / 2);

    }

}
