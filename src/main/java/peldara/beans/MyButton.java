/*
 * Presents a ButtonControl as a bean: the bean keeps the caption itself, sizes and paints the
 * control over its own area, and passes each mouse event it gets on to that control before
 * repainting. A click also fires the two output redirectors. The control is transient and is
 * rebuilt from the saved label and size after deserialization.
 */
package peldara.beans;

import borland.jbcl.control.ButtonControl;

import peldara.Espresso.EspressoBean;
import peldara.Espresso.OutputRedirector;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.io.ObjectInputStream;

/**
 * Bean to encapsulate the borland button as a normal button.
 */

public class MyButton extends EspressoBean
                        implements MouseListener {

	/**
	 * Transient, so it is not saved; readObject builds a new one from label and the bean's size.
	 */
	transient ButtonControl button ;
    /**
     * Kept apart from the control so the caption is serialized and getText can return it.
     */
    String label = null;

    public OutputRedirector mouseClicked;
    public OutputRedirector sendText;

	public MyButton()	{
		button = new ButtonControl();
        // The button must already exist here, since setText writes the caption into it.
        setText("OK");
		setSize (new Dimension (100,30));
		setToolImageURL("c:/jbuilder/myprojects/examplecorp/beans/mybutton.gif");
		addSourceFile("c:/jbuilder/myprojects/examplecorp/beans/mybutton.java");
		setHasUI(true);
        // The bean listens to its own mouse events and forwards them to the control.
        addMouseListener(this);

        mouseClicked = new OutputRedirector ("void",
                                                        "This action is fired upon mouse clicked");
        sendText = new OutputRedirector ("void java.lang.String",
                                                         "Sends the caption of the button");
	}

	public void setText(String theLabel) {
        label = theLabel;
        button.setLabel(theLabel);
    }

	public String getText() {
		return label;
	}

    public void paint(Graphics theG) {
        // The control paints first, then the superclass draws over it.
        button.paint(theG);
        super.paint(theG);
    }

    public void setSize(Dimension theSize) {
        button.setSize(theSize);
        super.setSize(theSize);
    }


    // The button is transient, so rebuild it after deserialization
    private void readObject(ObjectInputStream in) throws IOException,
                         ClassNotFoundException {
                in.defaultReadObject();
                button = new ButtonControl();
                button.setLabel(label);
                button.setSize(getSize());
	}

	// Clone this instance and return to beanbox.
	public Object clone () {
	    MyButton cloneBean = (MyButton) super.clone();

        cloneBean.button.setSize(getSize());
	    cloneBean.setSize(getSize());
	    cloneBean.setLocation(getLocation());

	    cloneBean.label = new String ();
	    cloneBean.setText(getText());

	    return cloneBean;
	}

    public void mouseClicked (MouseEvent e) {
      button.dispatchEvent(e);
      this.repaint();
      
	// The first redirector gets a null argument list; the second gets a one-element array holding
	// the label, matching its "void java.lang.String" signature.
	mouseClicked.invoke(null);

      Object[] param2 = new Object[1];
	param2[0]=label;
	sendText.invoke(param2);

    }
    public void mouseEntered (MouseEvent e) {
      button.dispatchEvent(e);
      this.repaint();
    }
    public void mouseExited (MouseEvent e) {
	    button.dispatchEvent(e);
    this.repaint();
  }
    public void mousePressed (MouseEvent e) {
      button.dispatchEvent(e);
      this.repaint();
    }
    public void mouseReleased (MouseEvent e) {
      button.dispatchEvent(e);
      this.repaint();
    }
}
