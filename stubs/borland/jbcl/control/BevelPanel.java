package borland.jbcl.control;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * A stand-in for Borland's BevelPanel, which no registry serves: a lightweight panel with a
 * bevelled border. It paints its background and its children itself, since it is painted by
 * its owner and never shown in a window.
 */
public class BevelPanel extends Container {

    public BevelPanel() {

        setBackground(Color.lightGray);

    }

    public void paint(Graphics theG) {

        Dimension aSize = getSize();
        theG.setColor(getBackground());
        theG.fillRect(0, 0, aSize.width, aSize.height);
        theG.draw3DRect(0, 0, aSize.width - 1, aSize.height - 1, true);

        Component[] children = getComponents();
        for(int i=0; i < children.length; i++) {
            Graphics aG = theG.create(children[i].getX(), children[i].getY(),
                children[i].getWidth(), children[i].getHeight());
            children[i].paint(aG);
            aG.dispose();
        }

    }

}
