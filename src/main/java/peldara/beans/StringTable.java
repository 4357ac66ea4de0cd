package peldara.beans;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * The table model of an EspressoStringTable: a DefaultTableModel of the given size.
 */
class StringTable extends DefaultTableModel {

    StringTable(EspressoStringTable theOwner, int theColumns, int theRows) {

        super(theRows, theColumns);

    }

    public void setNumColumns(int theColumns) {

        setColumnCount(theColumns);

    }

    /**
     * Null column identifiers keep the current columns.
     */
    public void setDataVector(Vector theData, Vector theColumnIdentifiers) {

        if(theColumnIdentifiers == null) {
            theColumnIdentifiers = columnIdentifiers;
        }
        super.setDataVector(theData, theColumnIdentifiers);

    }

}
