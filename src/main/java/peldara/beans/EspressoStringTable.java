package peldara.beans;

import peldara.Espresso.EspressoBean;
import peldara.Espresso.OutputRedirector;

import java.awt.Dimension;
import java.util.Vector;

/**
 * Encapsulates a StringTable Model.
 */

public class EspressoStringTable extends EspressoBean {

    /**
     * Zero means notify. disableNotification decrements and enableNotification increments, so they
     * must be paired: two disables leave -2, and it takes two enables to notify again.
     */
    int updateNotification = 0;
    StringTable table;
    /**
     * Holds cells written while notification is off. It starts, and after each notification is
     * replaced with, an empty table sized to the current table.
     */
    StringTable changes;
    /**
     * Incremented only by setCell and reset to 0 after each notification. Example: three setCell
     * calls while disabled, then one while enabled, send 4.
     */
    int changedCount;

    public OutputRedirector dataChanged;
    public OutputRedirector cellsChanged;


    public EspressoStringTable() {

        super();

        this.setDesignImageURL(
            "c:/jbuilder2/myprojects/peldara/repository/" +
            "graphics/stringtable.gif");
        this.setSize(new Dimension(50,50));

        table = new StringTable(this, 3 ,0);

        String[] row0 = {"Anna", "Fischer", "Springfield"};
        table.addRow(row0);
        String[] row1 = {"Ben", "Torres", "Shelbyville"};
        table.addRow(row1);
        String[] row2 = {"Clara", "Novak", "Ogdenville"};
        table.addRow(row2);
        String[] row3 = {"David", "Osei", "Brockway"};
        table.addRow(row3);
        String[] row4 = {"Eva", "Lindqvist", "Fairview"};
        table.addRow(row4);
        changes = new StringTable(this, table.getColumnCount(), table.getRowCount());

        // Register the datachanged listener
        dataChanged = new OutputRedirector ("void",
            "Sends datachanged notification.");

        // Register the cellschanged listener
        cellsChanged = new OutputRedirector ("void java.lang.Integer, java.util.Vector",
            "Sends data along with datachanged notification.");

        this.setDesignImageURL(
            "c:/jbuilder2/myprojects/peldara/repository/" +
            "graphics/stringtable.gif");

    }

    public void disableNotification() {
        this.updateNotification--;
    }

    public void enableNotification() {
        this.updateNotification++;
    }

    public Vector getFirstColumn() {

            Vector column = new Vector();

            int rowCount = this.getRowCount().intValue();

            for(int i = 0;i < rowCount; i++) {

                // Each cell must be a String, or this cast throws ClassCastException.
                column.addElement((String) table.getValueAt(i, 0));

            }

        return column;
    }

    // set firstcolumn back to the matrix
    public void setFirstColumn(Vector theColumn) {

        // The number of rows written is set by the argument's size, not by the table's row count.
        for (int i = 0; i < theColumn.size(); i++) {
            String s = (String) theColumn.elementAt(i);
            table.setValueAt(s, i, 0);

        }

        // Notify listeners only while notification is enabled
        if(updateNotification == 0) {

            // First send datachanged notification
            dataChanged.invoke(null);

            // Send cellschanged notification back with the data
            Object[] cellsChangedParam = new Object[2];
            cellsChangedParam[0] = new Integer(changedCount);
            cellsChangedParam[1] = changes.getDataVector();

            cellsChanged.invoke(cellsChangedParam);

            // Reset our changes
            changedCount = 0;
            // The fresh change table is sized from the table as it is after the write.
            int rowCount = this.getRowCount().intValue();
            int columnCount = this.getColumnCount().intValue();
            changes = new StringTable(this, columnCount ,rowCount);

        } else {
            // notification is not enabled; so we save all the cells changed
            for (int i = 0; i < theColumn.size(); i++) {
                String s = (String) theColumn.elementAt(i);
                changes.setValueAt(s, i, 0);
            }
        }


    }

    public Integer getRowCount() {

        return new Integer(table.getRowCount());

    }

    public Integer getColumnCount() {

        return new Integer(table.getColumnCount());

    }

    public void setNumRows(int theRows) {

        table.setNumRows(theRows);

    }

    public void setNumColumns(int theColumns) {

        table.setNumColumns(theColumns);

    }

    public void setRowOfCells(Integer theRow, Vector theStrings) {

        int row = theRow.intValue();

        Integer columnCount = this.getColumnCount();
        // Each cell goes through setCell, so with notification enabled listeners get one
        // dataChanged/cellsChanged pair per cell, e.g. three pairs for a three-column row.
        // theStrings needs at least getColumnCount elements.
        for(int i=0; i< columnCount.intValue(); i++) {
            this.setCell((String)theStrings.elementAt(i), row, i);
        }

    }

    public void setColumnOfCells(Integer theColumn, Vector theStrings) {

        int column = theColumn.intValue();

        Integer rowCount = this.getRowCount();
        for(int i=0; i< rowCount.intValue(); i++) {
            this.setCell((String)theStrings.elementAt(i), i, column);
        }

    }

    public Vector getAllCells() {

        return table.getDataVector();

    }

    // set all the cells back to the matrix
    public void setAllCells(Vector theData) {

       // Does not change changedCount, so the count sent below covers only setCell calls since the
       // last notification.
       table.setDataVector(theData,null);


       // Notify listeners only while notification is enabled
       if(updateNotification == 0) {

           // First send datachanged notification
           dataChanged.invoke(null);

           // Send cellschanged notification back with the data
           Object[] cellsChangedParam = new Object[2];
           cellsChangedParam[0] = new Integer(changedCount);
           cellsChangedParam[1] = changes.getDataVector();

           cellsChanged.invoke(cellsChangedParam);

           // Reset our changes
           changedCount = 0;
           int rowCount = this.getRowCount().intValue();
           int columnCount = this.getColumnCount().intValue();
           changes = new StringTable(this, columnCount ,rowCount);

       } else
       {   // notification is not enabled; so we save all the changes
           changes.setDataVector(theData, null);
       }

    }

    public String getCell(Integer theRow, Integer theColumn) {

        int row = theRow.intValue();
        int col = theColumn.intValue();

        return (String) table.getValueAt(row, col);

    }

    public void setCell(String theString, int theRow, int theColumn) {

        table.setValueAt(theString, theRow, theColumn);
        // Counted on every call, whether or not notification is enabled.
        changedCount++;

        // Notify listeners only while notification is enabled
        if(updateNotification == 0) {

            // First send datachanged notification
            // dataChanged always fires before cellsChanged, so a listener to both sees them in
            // that order.
            dataChanged.invoke(null);

            // Send cellschanged notification back with the data
            Object[] cellsChangedParam = new Object[2];
            cellsChangedParam[0] = new Integer(changedCount);
            cellsChangedParam[1] = changes.getDataVector();

            cellsChanged.invoke(cellsChangedParam);

            // Reset our changes
            changedCount = 0;
            int rowCount = this.getRowCount().intValue();
            int columnCount = this.getColumnCount().intValue();
            changes = new StringTable(this, columnCount ,rowCount);

        } else {
            // notification is not enabled; so we save all the cells changed
            changes.setValueAt(theString, theRow, theColumn);
        }

    }

    public Vector getCellsChanged() {

        // Returns the cells saved while notification was off since the last notification.
        return changes.getDataVector();

    }

    // Returns the cells of the given row
    public Vector getRowOfCells(Integer theRow) {

        int row = theRow.intValue();

        Vector rowData = new Vector();

        Integer columnCount = this.getColumnCount();
        for(int i=0; i< columnCount.intValue(); i++) {
            rowData.addElement( (String)table.getValueAt(row, i));
        }

        return rowData;
    }

    public Vector getColumnOfCells(Integer theColumn) {

        int column = theColumn.intValue();

        Vector columnData = new Vector();

        int rowCount = this.getRowCount().intValue();
        for(int i=0; i< rowCount; i++) {
            columnData.addElement( (String)table.getValueAt(i, column));
        }

        return columnData;
    }

    public Object clone() {

        EspressoStringTable cloneBean = (EspressoStringTable) super.clone();
        cloneBean.setSize(this.getSize());
        cloneBean.setLocation(this.getLocation());
    
        return cloneBean;
    }

}
