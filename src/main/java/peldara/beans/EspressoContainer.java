/*
 * Shows a light-gray bevelled panel with no layout manager as the face of an e-Spresso container
 * bean; the constructor also registers its tool name, category, image and source file. The panel
 * is transient and is rebuilt with the same settings by readObject, clone and copy, each sizing it
 * to the bean. setSize and componentResized keep the panel's size equal to the bean's, and paint
 * draws the panel beneath the inherited painting.
 */
package peldara.beans;

import borland.jbcl.control.BevelPanel;

import peldara.Espresso.EspressoBean;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.io.ObjectInputStream;

/*
 * EspressoContainer
 *
 * An e-Spresso container bean
 *
 * 
 * 
 */
 
public class EspressoContainer extends EspressoBean {
    
    transient BevelPanel panel;
    
        /*
     * EspressoContainer - constructor
     */
    public EspressoContainer() {
        
        // Create the presentation panel
        panel = new BevelPanel();         // provide absolute layout
        // A null layout means children keep the bounds set on them.
        panel.setLayout(null);
        panel.setBackground(Color.lightGray);

        // Set the ToolBarTip
        this.setComponentName("EspressoContainer");
        this.setComponentType("Containers");
        this.setToolImageURL("c:/jbuilder/myprojects/peldara/" +
            "repository/graphics/EspressoContainer.gif");
        this.addSourceFile("c:/jbuilder/myprojects/peldara/" +
            "beans/EspressoContainer.java");

        // Tell the world to expose the UI in the builder
        this.setHasUI(true);

        // Set default size
        this.setSize(new Dimension(200, 200));
        enableEvents(AWTEvent.MOUSE_EVENT_MASK);
    }
    
    public BevelPanel getPanel() {
    
        return panel;
        
    }

    /**
     * Empty: the enabled mouse events end here and never reach mouse listeners registered on this
     * bean.
     */
    protected void processMouseEvent(MouseEvent e) {
    }
    
    public Color getBackground() {
    
        // Reports the panel's color, not the bean's own.
        return panel.getBackground();
        
    }
  
    public void receive() {
    }
    
    public void setSize(Dimension theSize) {
    
        // The panel must already exist, so the constructor builds it before calling setSize.
        panel.setSize(theSize);
        super.setSize(theSize);
        
    }


    public void paint(Graphics theG) {

        // Paint the presentation panel
        panel.paint(theG);
        super.paint(theG);

    }
    
    private void readObject(ObjectInputStream in)
        throws ClassNotFoundException, IOException {
            
        in.defaultReadObject();
        // The panel was not serialized, so it is rebuilt and always comes back light gray.
        panel = new BevelPanel();
        panel.setLayout(null);
        panel.setBackground(Color.lightGray);
        panel.setSize(this.getSize());
            
    
    }
    
    public Object clone() {
    
        EspressoContainer newBean = (EspressoContainer) super.clone();

        newBean.panel = new BevelPanel();
        newBean.panel.setLayout(null);
        newBean.panel.setBackground(Color.lightGray);
        // Called after the new panel is assigned, since setSize resizes the panel.
        newBean.setSize(this.getSize());
            
        newBean.setLocation(this.getLocation());
            
        return newBean;

    }
    
    public void copy(EspressoBean theContainer) {

       super.copy(theContainer);

       this.panel = new BevelPanel();
       this.panel.setLayout(null);
       this.panel.setBackground(Color.lightGray);
       // Sizes both the new panel and this bean to the given bean's size.
       this.setSize(theContainer.getSize());
       
    }
    
    public void componentResized(ComponentEvent e) {
        
        
        // Assumes the event's component is an EspressoContainer; any other source throws
        // ClassCastException.
        EspressoContainer eb = (EspressoContainer) e.getComponent();
        eb.panel.setSize(eb.getSize());
        
    
    }
    

}
