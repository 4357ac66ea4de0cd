package peldara.beans;

import peldara.Espresso.EspressoBean;
import peldara.Espresso.OutputRedirector;

import java.awt.Dimension;
import java.util.Vector;

/**
 * Each step of a sort is an OutputRedirector call. All six must be connected before sortUp or
 * sortDown runs.
 */
public class EspressoSortMediator2D extends EspressoBean {

    public OutputRedirector getDataFromSource;
    public OutputRedirector setDataToSort;
    public OutputRedirector startSortUp;
    public OutputRedirector startSortDown;
    public OutputRedirector getDataFromSort;
    public OutputRedirector setDataToSource;

    /**
     * Column index passed to the sort on every run; 0 until set.
     */
    int columnToSort;

    public EspressoSortMediator2D() {

        super();

        this.setSize (new Dimension(50,50));

        getDataFromSource = new OutputRedirector ("java.util.Vector",
            "Gets the data from the source.");

        setDataToSource = new OutputRedirector ("void java.util.Vector",
            "Sets the sorted data back to source.");

        getDataFromSort = new OutputRedirector ("java.util.Vector",
            "Gets the sorted data back from sort");

        setDataToSort = new OutputRedirector ("void java.util.Vector",
            "Sets the data to be sorted.");


        startSortUp = new OutputRedirector ("void java.lang.Integer",
            "Start the sort up process.");

        startSortDown = new OutputRedirector ("void java.lang.Integer",
            "Start the sort down process.");

        // Default the column to sort by to zero
        columnToSort = 0;

    }


    public void setColumnToSort(String theColumnToSort) {

        // Non-numeric text throws NumberFormatException, and columnToSort keeps its previous
        // value.
        columnToSort = new Integer(theColumnToSort).intValue();

    }

    public void setColumnToSort(Integer theColumnToSort) {

        columnToSort = theColumnToSort.intValue();

    }

    /**
     * The order matters: fetch from the source, hand the data to the sort, start it, read the
     * result back, then return it to the source. Parameterless outputs are invoked with a null
     * array.
     */
    public void sortUp() {

        // Get the data from the source
        // Whatever the connected output returns must be a Vector or null, or this cast throws.
        Vector data = (Vector) getDataFromSource.invoke(null);

        Object[] setDataToSortParam = new Object[1];
        setDataToSortParam[0] = data;

        setDataToSort.invoke(setDataToSortParam);

        // Sort the data
        Object[] startParam = new Object[1];
        startParam[0] = new Integer(columnToSort);
        startSortUp.invoke(startParam);

        // Get the sorted data back from sort
        data = (Vector) getDataFromSort.invoke(null);

        // Set the sorted data back to the source
        Object[] setDataToSourceParam = new Object[1];
        setDataToSourceParam[0] = data;

        setDataToSource.invoke(setDataToSourceParam);

    }

    /**
     * Same sequence as sortUp, but starts the descending sort.
     */
    public void sortDown() {

        // Get the data from the source
        Vector data = (Vector) getDataFromSource.invoke(null);

        Object[] setDataToSortParam = new Object[1];
        setDataToSortParam[0] = data;

        setDataToSort.invoke(setDataToSortParam);

        // Sort the data
        Object[] startParam = new Object[1];
        startParam[0] = new Integer(columnToSort);
        startSortDown.invoke(startParam);

        // Get the sorted data back from sort
        data = (Vector) getDataFromSort.invoke(null);

        // Set the sorted data back to the source
        Object[] setDataToSourceParam = new Object[1];
        setDataToSourceParam[0] = data;

        setDataToSource.invoke(setDataToSourceParam);

    }

    public Object clone() {

        EspressoSortMediator2D cloneBean = (EspressoSortMediator2D) super.clone();
        cloneBean.setSize(this.getSize());
        cloneBean.setLocation(this.getLocation());

        return cloneBean;
    }

}

// This bean is the middle man that routes data from a source to a sort and back.
