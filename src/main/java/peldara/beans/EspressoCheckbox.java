/*
 * Wraps a Swing checkbox that sits in no window inside an e-Spresso bean. The bean passes its own
 * mouse, key and focus events on to the checkbox, draws the checkbox in its paint, and keeps the
 * checkbox's size and location equal to its own. When the checkbox's selection changes, the bean
 * stores it in selected and sends it as a Boolean through the stateChanged output. Because the
 * checkbox is transient, writing copies its text and selection into label and selected, and
 * reading builds a new checkbox from them.
 */
package peldara.beans;

import javax.swing.JCheckBox;
import javax.swing.SwingUtilities;

import peldara.Espresso.DescriptorHolder;
import peldara.Espresso.EspressoBean;
import peldara.Espresso.OutputRedirector;

import java.awt.AWTEvent;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Method;
import java.util.Vector;

public class EspressoCheckbox
    extends EspressoBean
    implements ItemListener
 {

    /**
     * Transient, so serialization skips it; readObject builds a replacement.
     */
    transient JCheckBox component = new JCheckBox();
    /**
     * label and selected hold the checkbox's text and state only as of the last write, item event,
     * setSelected or clone; the checkbox itself is what paint shows.
     */
    String label = new String("EspressoCheckbox");
    boolean selected = false;
    public OutputRedirector stateChanged;
    
    public EspressoCheckbox() {
        
        super();
        component.setText(this.label);
        // Listening starts here, so any later selection change, by click, key or setSelected,
        // reaches itemStateChanged.
        component.addItemListener(this);
        setSize(new Dimension(100,30));
        this.setHasUI(true);
        // Enabling these masks makes the process methods below run even when no listener is
        // registered.
        enableEvents(AWTEvent.MOUSE_EVENT_MASK);
        enableEvents(AWTEvent.KEY_EVENT_MASK);
        enableEvents(AWTEvent.FOCUS_EVENT_MASK);
        // The type string names a void output taking one Boolean, matching the one-element array
        // that itemStateChanged sends.
        stateChanged = new OutputRedirector("void java.lang.Boolean",
            "Alert listener that state has been changed.");
    }
    
    public void setSize(Dimension theSize) {
    
        component.setSize(theSize);
        super.setSize(theSize);
        
    }
    
    public void setLocation(Point theLoc) {
    
        component.setLocation(theLoc);
        super.setLocation(theLoc);
        
    }
    
    /**
     * Unboxes theState, so a null argument throws. If the state differs, the checkbox fires an
     * item event, so itemStateChanged also runs and notifies stateChanged.
     */
    public void setSelected(Boolean theState) {
    
        component.setSelected(theState);
        this.selected = theState;
        
    }
    
    public void itemStateChanged(ItemEvent e) {

        // Reads the state back from the checkbox rather than from the event, so selected matches
        // what paint shows.
        selected = component.isSelected();

        Object [] param = new Object [1];
        param [0] = new Boolean(selected);

        stateChanged.invoke(param);


    }
    
    public void processMouseEvent(MouseEvent e) {

        // Keeps x and y as they are, which fit the checkbox because setSize and setLocation give
        // it the bean's bounds.
        MouseEvent newEvent = new MouseEvent(component,e.getID(),
            e.getWhen(), e.getModifiers(), e.getX(), e.getY(),
            e.getClickCount(),e.isPopupTrigger());

        component.dispatchEvent(newEvent);
        this.repaint();
        // Only a press takes focus, so the key events that follow come to this bean and are passed
        // on to the checkbox.
        if(e.getID() == MouseEvent.MOUSE_PRESSED) {
            this.requestFocus();
        }

    }

    public void processKeyEvent(KeyEvent e) {

        KeyEvent newEvent = new KeyEvent(component,e.getID(),
            e.getWhen(), e.getModifiers(), e.getKeyCode(),
            e.getKeyChar());

        // The checkbox is in no window, so the focus manager would drop its keys: its key
        // bindings are run directly.
        SwingUtilities.processKeyBindings(newEvent);
        this.repaint();
        this.requestFocus();

    }

    public void processFocusEvent(FocusEvent e) {

        FocusEvent newEvent = new FocusEvent(component, e.getID());

        // Past the focus manager, which would move the focus to the checkbox and back for ever:
        // only the checkbox's focus listeners get it.
        KeyboardFocusManager.getCurrentKeyboardFocusManager().redispatchEvent(component, newEvent);
        this.repaint();

    }
    
    private void writeObject(ObjectOutputStream out)
        throws ClassNotFoundException, IOException {
        
        // Copies the checkbox's current text and state into the written fields first, since the
        // checkbox itself is not written.
        label = component.getText();
        selected = component.isSelected();
        out.defaultWriteObject();
    
    }

    private void readObject(ObjectInputStream in)
        throws ClassNotFoundException, IOException {
        
        in.defaultReadObject();
        
        // Restores text, selection and size from the deserialized fields and the bean's own size,
        // and listens to the new checkbox as the constructor does.
        component = new JCheckBox();
        component.setText(label);
        // The state is set before addItemListener, so restoring it sends no stateChanged notice.
        component.setSelected(selected);
        component.addItemListener(this);
        component.setSize(this.getSize());

    }
    
    public Vector getProperties() {
        
    
        // Replaces the inherited list on every call, so descriptors never pile up across calls.
        super.properties = new Vector();
     
        try {
            
            BeanInfo aBeanInfo = 
                Introspector.getBeanInfo(component.getClass());

            PropertyDescriptor[] propdesc = 
                aBeanInfo.getPropertyDescriptors();

            for(int i=0; i < propdesc.length; i++) {
                 Method aMethod =  propdesc[i].getReadMethod();
                 // Write-only properties are skipped; each kept descriptor is bound to this bean's
                 // current checkbox.
                 if(aMethod != null) {
                     DescriptorHolder tempHolder = 
                        new DescriptorHolder(component, propdesc[i]);
                    properties.addElement(tempHolder);
                 }
            }
            
        } 
        
        catch(IntrospectionException e) {
            // On failure the error is printed and the list is returned as filled so far, possibly
            // empty.
            System.out.println(e);
        }

        return properties;
    
    }
            
  
    
    public void paint(Graphics g) {
        
        // Draws the checkbox first and the inherited painting on top of it.
        component.paint(g);
        super.paint(g);
        
    }

    public Object clone() {
        
        // The lines after super.clone set the clone's size, location, text and state to match this
        // bean.
        EspressoCheckbox cloneBean = (EspressoCheckbox) super.clone();
        cloneBean.setSize(this.getSize());
        cloneBean.setLocation(this.getLocation());
        cloneBean.label = new String(this.label);
        cloneBean.component.setText(this.label);
        cloneBean.selected = this.selected;
        cloneBean.component.setSelected(this.selected);
    
        return cloneBean;
         
    }
 
}
