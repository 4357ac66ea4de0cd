package peldara.beans;

import peldara.Espresso.EspressoBean;

import java.awt.Dimension;
import java.util.Vector;

/**
 * Sorts the rows of a Vector of Vectors in place, ascending or descending, by the string form of
 * one column.
 */
public class EspressoQuickSort2D extends EspressoBean {

    /**
     * Held by reference: sorting reorders the caller's Vector, and getData returns that same
     * object.
     */
    Vector data = null;

    public EspressoQuickSort2D() {

        super();
        this.setSize(new Dimension(50,50));
        this.setDesignImageURL(
            "c:/jbuilder2/myprojects/peldara/repository/graphics" +
            "/sort2d.gif");

    }




    public void setData(Vector theData) {

        data = theData;

    }

    public Vector getData() {

        return data;

    }


    public void sortUp(Integer theColumnToSortBy) {

        // A null column Integer throws here, before the null-data check.
        int columnToSortBy = theColumnToSortBy.intValue();

        if(data == null) {
            return;
        }

        int lo = 0;
        int hi = data.size();

        // For an empty Vector, hi-1 is -1, so quickSortUp returns without doing anything.
        quickSortUp(data, columnToSortBy, lo, hi-1);

    }

    /**
     * Returns null when the row is not a Vector or has no cell at the column index.
     */
    protected Object itemAt(int theColumn, int theRow) {

            if(!(data.elementAt(theRow) instanceof Vector)) {
                return null;
            }
            Vector row = (Vector) data.elementAt(theRow);

            if(theColumn >= row.size()) {
                return null;
            }

            return row.elementAt(theColumn);

    }

    /**
     * Compares values by toString() with String.compareTo, so numbers order lexically: "10" sorts
     * before "9". The method is not stable, so rows with equal keys may change relative order. A
     * sort by one column therefore does not keep an earlier sort's order.
     */
    public void quickSortUp(Vector theData, int  theColumnToSortBy, int theLo, int theHi) {

        int lo = theLo;
        int hi = theHi;

        if (theHi > theLo)
        {

            // Arbitrarily establishing partition element as the midpoint of
            // the array.
            int pivot = findPivot(theData, theLo, theHi);
            // The pivot value is captured as a string before any swap can move its row.
            String pivotString = itemAt(theColumnToSortBy,pivot).toString();

            // loop through the array until indices cross
            while( lo <= hi )
            {
                // find the first element that is greater than or equal to
                // the partition element starting from the left Index.
                String testString = itemAt(theColumnToSortBy,lo).toString();
                int val = pivotString.compareTo(testString);

                // The left scan stops at theHi, so it cannot run past the range even if no value
                // is at least the pivot.
                while( (lo < theHi) && (val > 0))
                {
                    ++lo;
                    testString = itemAt(theColumnToSortBy,lo).toString();
                    val = pivotString.compareTo(testString);

                }

                // find an element that is smaller than or equal to
                // the partition element starting from the right Index.
                testString = itemAt(theColumnToSortBy,hi).toString();
                val = pivotString.compareTo(testString);
                while((hi > theLo) && (val < 0) )

                {
                    --hi;
                    testString = itemAt(theColumnToSortBy,hi).toString();
                    val = pivotString.compareTo(testString);
                }

                // if the indexes have not crossed, swap
                // if the left index is greater than or equal to the right index,
                // then the array is divided - so stop
                if(lo <= hi) {
                    swap(theData, lo, hi);
                    // Both indices step past the swapped pair, so the outer loop always makes
                    // progress.
                    ++lo;
                    --hi;

                }
            }

            // If the right index has not reached the leftmost element of the
            // array, sort the left partition
            if(theLo < hi)
            {
                quickSortUp( theData, theColumnToSortBy, theLo, hi );
            }

            // If the left index has not reached the rightmost element of the
            // array, sort the right partition
            if(lo < theHi)
            {
                quickSortUp( theData, theColumnToSortBy,  lo, theHi );
            }

        }
    }

    public void sortDown(Integer theColumnToSortBy) {

        int columnToSortBy = theColumnToSortBy.intValue();

        if(data == null) {
            return;
        }

        int lo = 0;
        int hi = data.size();

        quickSortDown(data, columnToSortBy, lo, hi-1);

    }

    /**
     * Same partition scheme as quickSortUp with the comparisons reversed: the left scan skips
     * values greater than the pivot, and the right scan skips smaller ones.
     */
    public void quickSortDown(Vector theData, int  theColumnToSortBy, int theLo, int theHi) {

        int lo = theLo;
        int hi = theHi;


        if (theHi > theLo)
        {

            // Arbitrarily establishing partition element as the midpoint of
            // the array.
            int pivot = findPivot(theData, theLo, theHi);
            String pivotString = itemAt(theColumnToSortBy,pivot).toString();

            // loop through the array until indices cross
            while( lo <= hi )
            {
                // find the first element that is smaller than or equal to
                // the partition element starting from the left Index.
                String testString = itemAt(theColumnToSortBy,lo).toString();
                int val = pivotString.compareTo(testString);

                while( (lo < theHi) && (val < 0 ))
                {
                    ++lo;
                    testString = itemAt(theColumnToSortBy,lo).toString();
                    val = pivotString.compareTo(testString);

                }

                // find an element that is greater than or equal to
                // the partition element starting from the right Index.
                testString = itemAt(theColumnToSortBy,hi).toString();
                val = pivotString.compareTo(testString);
                while((hi > theLo) && (val > 0) )

                {
                    --hi;
                    testString = itemAt(theColumnToSortBy,hi).toString();
                    val = pivotString.compareTo(testString);
                }

                // if the indexes have not crossed, swap
                // if the left index is greater than or equal to the right index,
                // then the array is divided - so stop
                if(lo <= hi) {
                    swap( theData, lo, hi );
                    ++lo;
                    --hi;

                }
            }

            // If the right index has not reached the leftmost element of the
            // array, sort the left partition
            if(theLo < hi)
            {
                quickSortDown( theData, theColumnToSortBy, theLo, hi );
            }

            // If the left index has not reached the rightmost element of the
            // array, sort the right partition
            if(lo < theHi)
            {
                quickSortDown( theData, theColumnToSortBy,  lo, theHi );
            }

        }
    }

    public int findPivot(Vector theData, int theLo, int theHi) {

        // Midpoint of the range, e.g. theLo 0 and theHi 4 give 2.
        return (theLo + theHi) / 2;

    }

    public void swap(Vector theData, int theItem1, int theItem2)
    {

        Object object1 = theData.elementAt(theItem1);
        Object object2 = theData.elementAt(theItem2);
        // Swapping an index with itself leaves the Vector unchanged.
        theData.setElementAt(object1, theItem2);
        theData.setElementAt(object2, theItem1);
    }


    public Object clone() {

        EspressoQuickSort2D cloneBean = (EspressoQuickSort2D) super.clone();
        cloneBean.setSize(this.getSize());
        cloneBean.setLocation(this.getLocation());

        return cloneBean;
    }


    /**
     * Demonstration: sorts a small table three times and prints it after each sort.
     */
    public static void main(String[] args) {

        // construct a 2 dimensional table of strings
        // each dimension represents a column
        // each element in the vector represents a row
        //
        // this is a list of 3 records (a records of 3 columns)
        // rec1 row1col1 row1col2 row1col3
        // rec2 row2col1 row2col2 row2col3
        // rec3 row3col1 row3col2 row3col3
        //
        Vector table = new Vector();

        Vector rec1 = new Vector();
        rec1.addElement("row1col1");
        rec1.addElement("row1col2");
        rec1.addElement("row1col3");

        Vector rec2 = new Vector();
        rec2.addElement("row2col1");
        rec2.addElement("row2col2");
        rec2.addElement("row2col3");

        Vector rec3 = new Vector();
        rec3.addElement("row3col1");
        rec3.addElement("row3col2");
        rec3.addElement("row3col3");

        table.addElement(rec1);
        table.addElement(rec2);
        table.addElement(rec3);

        // Sort this data
        EspressoQuickSort2D sorter = new EspressoQuickSort2D();

        // Set the data
        sorter.setData(table);

        // Sort the data by column 0 in ascending order
        sorter.sortUp(new Integer(0));
        System.out.println(table);


        // Sort the data by column 1 in descending order
        sorter.sortDown(new Integer(1));
        System.out.println(table);


        // Sort the data by column 2 in ascending order
        sorter.sortUp(new Integer(2));
        System.out.println(table);


    }

        
}
