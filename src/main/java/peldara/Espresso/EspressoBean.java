package peldara.Espresso;

import java.awt.Container;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.Vector;

/*
 * EspressoBean
 *
 * The base of every e-Spresso bean: a lightweight container that keeps the settings the
 * builder shows for it. A bean paints its wrapped component first and then calls super.paint,
 * which paints its child beans.
 */
public class EspressoBean extends Container
    implements Cloneable, ComponentListener {

    // Settings kept for the builder
    String componentName;
    String componentType;
    String toolImageURL;
    String designImageURL;
    Vector sourceFiles = new Vector();
    boolean hasUI = false;

    /**
     * The readable properties, each as a DescriptorHolder. Transient, because a
     * PropertyDescriptor can't be serialized.
     */
    protected transient Vector properties;

    /*
     * EspressoBean - constructor
     *
     * Sets neither size nor location: the beans override those to use a wrapped component that
     * is assigned after this runs.
     */
    public EspressoBean() {

        // Listen to our own resizes, so a bean can follow them
        addComponentListener(this);

    }

    public void setComponentName(String theName) {
        componentName = theName;
    }

    public void setComponentType(String theType) {
        componentType = theType;
    }

    public void setToolImageURL(String theURL) {
        toolImageURL = theURL;
    }

    public void setDesignImageURL(String theURL) {
        designImageURL = theURL;
    }

    public void addSourceFile(String theFile) {
        sourceFiles.addElement(theFile);
    }

    public void setHasUI(boolean theHasUI) {
        hasUI = theHasUI;
    }

    /**
     * Lists the readable properties of this bean for the property window.
     */
    public Vector getProperties() {

        properties = new Vector();

        try {

            BeanInfo aBeanInfo = Introspector.getBeanInfo(getClass());
            PropertyDescriptor[] propdesc = aBeanInfo.getPropertyDescriptors();

            for(int i=0; i < propdesc.length; i++) {
                if(propdesc[i].getReadMethod() != null) {
                    properties.addElement(new DescriptorHolder(this, propdesc[i]));
                }
            }

        }

        catch(IntrospectionException e) {
            System.out.println(e);
        }

        return properties;

    }

    /**
     * Takes the other bean's builder settings and its location.
     */
    public void copy(EspressoBean theBean) {

        componentName = theBean.componentName;
        componentType = theBean.componentType;
        toolImageURL = theBean.toolImageURL;
        designImageURL = theBean.designImageURL;
        sourceFiles = (Vector) theBean.sourceFiles.clone();
        hasUI = theBean.hasUI;
        setLocation(theBean.getLocation());

    }

    // A shallow copy; each bean copies what it must keep apart.
    public Object clone() {

        try {
            return super.clone();
        }
        catch(CloneNotSupportedException e) {
            // Cannot happen: this class is Cloneable
            throw new InternalError(e.toString());
        }

    }

    public void componentResized(ComponentEvent e) {
    }

    public void componentMoved(ComponentEvent e) {
    }

    public void componentShown(ComponentEvent e) {
    }

    public void componentHidden(ComponentEvent e) {
    }

}
