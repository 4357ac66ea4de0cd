package peldara.Espresso;

import peldara.beans.EspressoCheckbox;
import peldara.beans.EspressoContainer;
import peldara.beans.EspressoQuickSort2D;
import peldara.beans.EspressoSortMediator2D;
import peldara.beans.EspressoStringTable;
import peldara.beans.EspressoTable;
import peldara.beans.MyButton;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/*
 * Example
 *
 * The start of the program. It does the bean builder's part: places the beans in a window and
 * joins their outputs. A table shows the rows of a string table; "1" chooses the column to sort
 * by, "Sort up" and "Sort down" sort the rows through the mediator, and the checkbox makes the
 * table bold.
 */
public class Example {

    public static void main(String[] args) {

        // The visible beans, placed in a container
        EspressoContainer container = new EspressoContainer();
        EspressoTable table = new EspressoTable();
        MyButton sortUp = new MyButton();
        MyButton sortDown = new MyButton();
        MyButton column = new MyButton();
        EspressoCheckbox checkbox = new EspressoCheckbox();

        place(container, table, new Dimension(380, 90), new Point(10, 10));
        place(container, sortUp, new Dimension(100, 30), new Point(10, 110));
        place(container, sortDown, new Dimension(100, 30), new Point(120, 110));
        place(container, column, new Dimension(50, 30), new Point(230, 110));
        place(container, checkbox, new Dimension(100, 30), new Point(10, 150));
        sortUp.setText("Sort up");
        sortDown.setText("Sort down");
        column.setText("1");

        // The data and logic beans, with no window of their own
        EspressoStringTable stringTable = new EspressoStringTable();
        EspressoQuickSort2D sort = new EspressoQuickSort2D();
        EspressoSortMediator2D mediator = new EspressoSortMediator2D();

        // Join the outputs
        table.getAllCells.connect(stringTable, "getAllCells");
        stringTable.dataChanged.connect(table, "dataChanged");

        mediator.getDataFromSource.connect(stringTable, "getAllCells");
        mediator.setDataToSort.connect(sort, "setData");
        mediator.startSortUp.connect(sort, "sortUp");
        mediator.startSortDown.connect(sort, "sortDown");
        mediator.getDataFromSort.connect(sort, "getData");
        mediator.setDataToSource.connect(stringTable, "setAllCells");

        sortUp.mouseClicked.connect(mediator, "sortUp");
        sortDown.mouseClicked.connect(mediator, "sortDown");
        column.sendText.connect(mediator, "setColumnToSort");

        checkbox.stateChanged.connect(table, "setBold");

        // Show the string table's rows from the start
        table.dataChanged();

        Frame frame = new Frame("e-Spresso beans");
        frame.add(container);
        frame.setSize(420, 240);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            }
        });
        frame.setVisible(true);

    }

    // Sizes and places a bean with the setters that the beans override, and adds it
    static void place(EspressoBean theContainer, EspressoBean theBean,
        Dimension theSize, Point theLocation) {

        theBean.setSize(theSize);
        theBean.setLocation(theLocation);
        theContainer.add(theBean);

    }

}
