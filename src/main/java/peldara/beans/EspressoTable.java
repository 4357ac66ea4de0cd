package peldara.beans;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.plaf.TableUI;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import peldara.Espresso.DescriptorHolder;
import peldara.Espresso.EspressoBean;
import peldara.Espresso.OutputRedirector;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.event.FocusEvent;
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

/**
 * A bean to display the Swing table component
 */
public class EspressoTable extends EspressoBean {

    transient JTable component;
    
    //Table used to hold the data inside the component
    transient DefaultTableModel table;
    
    //Redirects output to get all of the cells in the table
    public OutputRedirector getAllCells;
    
    //Determines if the bold or italics state is on
    boolean bold = false;
    boolean italics = false;

    public EspressoTable () {
      
	//Create the table object
       	table = new DefaultTableModel();

	//Add the column headers
	table.addColumn("column1");
	table.addColumn("column2");
	table.addColumn("column3");
	
	//Add 5 blank rows
	table.addRow(new String[] {"",
				   "",
				   ""});
	table.addRow(new String[] {"",
				   "",
				   ""});
	table.addRow(new String[] {"",
				   "",
				   ""});
	table.addRow(new String[] {"",
				   "",
				   ""});
	table.addRow(new String[] {"",
				   "",
				   ""});
	
	//Build the table model, backed by the data table
	TableModel dataModel = new DefaultTableModel() {
	    public int getColumnCount() {
		// These overrides read the table field at each call instead of capturing it, so a later
		// clear() that replaces table is also seen through this model.
		return table.getColumnCount();
	    }
	    public int getRowCount() {
		return table.getRowCount();
	    }
	    public String getColumnName(int col) {
		return table.getColumnName(col);
	    }
	    public Object getValueAt(int row, int col) {
		return table.getValueAt(row, col);
	    }
	    public Class getColumnClass(int c) {
		// The column class comes from row 0, so row 0 needs a non-null value in every column, or
		// getClass throws.
		return getValueAt(0, c).getClass();
	    }
	    public boolean isCellEditable(int row, int col) {
		// Only the top-left cell accepts edits, and setValueAt writes the edit straight into
		// table.
		if ((row == 0) && (col == 0))
		    return true;
		else
		    return false;
	    }
	    public void setValueAt(Object aValue, int row, int col) {
		
		table.setValueAt(aValue, row, col);
	    }
	}; //end dataModel

	//Build the component
	component = new JTable(dataModel);
	
	//Use the custom table UI
	component.setUI((TableUI)TBUI.createUI(component));
	
	//Set the grid color of the table
	component.setGridColor(Color.red);
	
	//Set the color of the component
	component.setForeground (Color.red);
	
	//Set the events used on this component
	enableEvents (AWTEvent.FOCUS_EVENT_MASK);
	// Without these masks the process*Event overrides below would not receive focus, key or mouse
	// events.
	enableEvents (AWTEvent.KEY_EVENT_MASK);
	enableEvents (AWTEvent.MOUSE_EVENT_MASK);
	
	//Set the default size
	setSize (new Dimension(100,
			       100));

	//Tell the superclass that there is a GUI component
	setHasUI (true);
	
	//Get all cells.
	//Output redirector 1 to get the data for all cells.
	//Returns a vector of vectors.
	getAllCells = 
	    new OutputRedirector("java.util.Vector",
				 "Gets data from all cells");
	
    }

    //Clear the table
    public void clear () {

	//Create the table object
       	table = new DefaultTableModel();

	//Add the column headers
	table.addColumn("column1");
	table.addColumn("column2");
	table.addColumn("column3");
	
	//Add 5 blank rows
	table.addRow(new String[] {"",
				   "",
				   ""});
	table.addRow(new String[] {"",
				   "",
				   ""});
	table.addRow(new String[] {"",
				   "",
				   ""});
	table.addRow(new String[] {"",
				   "",
				   ""});
	table.addRow(new String[] {"",
				   "",
				   ""});
	
	//Build the table model, backed by the data table
	TableModel dataModel = new DefaultTableModel() {
	    public int getColumnCount() {
		return table.getColumnCount();
	    }
	    public int getRowCount() {
		return table.getRowCount();
	    }
	    public String getColumnName(int col) {
		return table.getColumnName(col);
	    }
	    public Object getValueAt(int row, int col) {
		return table.getValueAt(row, col);
	    }
	    public Class getColumnClass(int c) {
		return getValueAt(0, c).getClass();
	    }
	    public boolean isCellEditable(int row, int col) {
		if ((row == 0) && (col == 0))
		    return true;
		else
		    return false;
	    }
	    public void setValueAt(Object aValue, int row, int col) {
		
		table.setValueAt(aValue, row, col);
	    }
	}; //end dataModel

	//Set the table's model to be the blank table model
	component.setModel(dataModel);

	repaint();
    }
    
    
    //Reload the table with the data returned by getAllCells
    public void dataChanged () {
	
	//Get all of the rows and columns
	Vector allCells = (Vector)getAllCells.invoke (null);

	// The displayed model reads every value through the table field, so replacing this data vector
	// changes what the JTable shows once it repaints. The columns are kept: null would set none
	// and cut every row.
	Vector columnNames = new Vector();
	for (int i = 0; i < table.getColumnCount(); i++)
	    columnNames.addElement(table.getColumnName(i));
	table.setDataVector (allCells, columnNames);
	// The JTable listens to the displayed model, not to table, so that model tells it
	((DefaultTableModel) component.getModel()).fireTableDataChanged();
	repaint();
    }
    
    
    //Set the size on the table component and this bean
    public void setSize(Dimension theSize) {
	// component is transient, so it is null after deserialization and until the constructor
	// assigns it.
	if (component != null)
	    component.setSize(theSize);
	super.setSize(theSize);
    }
    
    //Set the location on the table component and this bean
    public void setLocation(Point theLoc) {
	if (component != null)
	    component.setLocation(theLoc);
	super.setLocation(theLoc);
    }
    
    //Handle setting Bold on / off based on boolean
    public void setBold(Boolean theState) {
	
	// theState must be non-null because it is unwrapped here.
	if (theState.booleanValue()) 
	    bold (); // turn bold on
	else
	    noBold (); // turn bold off
	repaint();
	
    } //end setBold
    //Turn Bold on
    public void bold () {
	
	Font f = component.getFont();
	// The OR keeps any italic bit that is already set.
	Font newFont = new Font(f.getName(),
				f.getStyle() | Font.BOLD,
				f.getSize());
	
	component.setFont(newFont);
	bold = true;
    }
    
    //Turn Bold off
    public void noBold () {
	
	Font f = component.getFont();
	int s = f.getStyle();
	if (f.isBold()) // turn bold off only if it was on
	    s -= Font.BOLD;
	Font newFont = new Font(f.getName(),
				s,
				f.getSize());
	
	component.setFont(newFont);
	bold = false;
    }
    
    //Handle setting Italics on / off based on boolean
    public void setItalics (Boolean theState) {
	
	if (theState.booleanValue())
	    italics (); // turn italics on
	else
	    noItalics (); // turn italics off
	repaint();
	
    }
    //Turn Italics on
    public void italics () {
	
	
	Font f = component.getFont();
	Font newFont = new Font(f.getName(),
				f.getStyle() | Font.ITALIC,
				f.getSize());
	component.setFont(newFont);
	italics = true;
    } //end italics
    
    //Turn Italics off 
    public void noItalics () {
	
	Font f = component.getFont();
	int s = f.getStyle();
	// The subtraction happens only when italics is set, so any other style keeps its bits.
	if (f.isItalic())
	    s -= Font.ITALIC;
	Font newFont = new Font(f.getName(),
				s,
				f.getSize());
	component.setFont(newFont);
	italics = false;
    } //end noItalics
    
    //Handle mouse events occurring on our component
    //Send them to the table and repaint
    public void processMouseEvent(MouseEvent e ) {
	
	// The copy names the table as its source. Coordinates, modifiers and click count pass through
	// unchanged.
	MouseEvent newEvent =
	    new MouseEvent(component, e.getID(),
			   e.getWhen(), e.getModifiers(),
			   e.getX(), e.getY(),
			   e.getClickCount(), e.isPopupTrigger());
	
	component.dispatchEvent(newEvent);
	repaint();
	// Taking focus on a press lets later key events reach this bean, which forwards them to the
	// table.
	if (e.getID() == MouseEvent.MOUSE_PRESSED)
	    this.requestFocus();
	
    }
    
    //Handle key events on our component
    //Send them to the table and repaint
    public void processKeyEvent(KeyEvent e) {
	
	// While a cell is edited, its keys go to the cell's editor
	Component target = component.isEditing() ? component.getEditorComponent() : component;
	KeyEvent newEvent =
	    new KeyEvent(target, e.getID(), e.getWhen(),
			 e.getModifiers(),e.getKeyCode(), e.getKeyChar());
	
	// The table is in no window, so the focus manager would drop its keys: the key bindings
	// are run directly
	SwingUtilities.processKeyBindings(newEvent);
	
	repaint();
	this.requestFocus();
    }
    
    //Focus events...
    public void processFocusEvent(FocusEvent e) {
	
	FocusEvent newEvent =
	    new FocusEvent(component, e.getID());
	
	// Past the focus manager, which would move the focus to the table and back for ever:
	// only the table's focus listeners get it
	KeyboardFocusManager.getCurrentKeyboardFocusManager().redispatchEvent(component, newEvent);
	repaint();
	
    }
    
    
    //Handle writing of this bean to persistance storage
    private void writeObject(ObjectOutputStream out) throws
    ClassNotFoundException,
    IOException {
	
	// Default serialization leaves out the transient fields, component and table.
	out.defaultWriteObject ();
	
    } //end writeObject
    
    //Handle reading this bean from persistance storage
    private void readObject(ObjectInputStream in) throws
    ClassNotFoundException,
    IOException {
	
	in.defaultReadObject ();

	// component and table are transient: rebuild them as the constructor does, at the saved
	// size and style
	component = new JTable();
	component.setUI((TableUI)TBUI.createUI(component));
	component.setGridColor(Color.red);
	component.setForeground (Color.red);
	clear();
	setSize(getSize());
	setBold(new Boolean(bold));
	setItalics(new Boolean(italics));
	
    } //end readObject

    /**
     * Painting is handed entirely to the table component.
     */
    public void paint(Graphics g) {
	component.paint (g);
    }
    
    //Build the property list from the table component's readable properties
    public Vector getProperties () {
	
	//New vector to be returned by this method for property window
	super.properties = new Vector ();
	
	try {
	    // The table's class is introspected, not this bean's, so the property window shows the
	    // JTable's own properties.
	    BeanInfo aBeanInfo =
	    Introspector.getBeanInfo(component.getClass());

	    PropertyDescriptor [] propdesc =
		aBeanInfo.getPropertyDescriptors();
	    
	    for (int i = 0 ; i < propdesc.length; i++) {
		Method aMethod = propdesc[i].getReadMethod ();
		// Write-only properties are skipped; only properties with a read method are listed.
		if (aMethod == null) continue;
		
		//Wrap the table component and its property descriptor
		DescriptorHolder tempHolder = new DescriptorHolder(component, propdesc[i]);
		
		//Add each property to the vector
		super.properties.addElement (tempHolder);	    
		
	    }
	
	} catch (IntrospectionException e ) { System.out.println(e); }
	
	// If introspection fails, the exception is printed and this vector comes back empty.
	return super.properties;
    } 

    //Clone this instance and return to beanbox
    public Object clone () {
	
	EspressoTable cloneBean = (EspressoTable) super.clone();
	cloneBean.setSize(getSize());
	cloneBean.setLocation(getLocation());
	// Style is applied again through the setters so the clone's font matches the recorded bold and
	// italics flags.
	cloneBean.setBold(new Boolean(bold));
	cloneBean.setItalics(new Boolean(italics));
	return cloneBean;
    }

} //end EspressoTable.Java
