/*
 * Tests the string table, the quick sort and the sort mediator with no window, calling their
 * methods and joining their outputs to a Recorder through connect. The string table starts with
 * five rows of three columns, and the column, notification and sort checks rely on that. The
 * mediator is joined the way the example program joins it, so a sort pulls the rows, sorts them
 * and writes them back.
 */
package peldara.beans;

import static org.junit.Assert.*;
import static peldara.beans.BeanTesting.*;

import java.util.List;
import java.util.Vector;
import org.junit.Test;

/** The data and logic beans: the string table, the sort and the mediator between them. */
public class DataBeansTest {

    @Test
    public void stringTableCellsAreWrittenAndReadBack() {
        EspressoStringTable strings = new EspressoStringTable();
        strings.setCell("Ohio", 1, 2);
        assertEquals("Ohio", strings.getCell(1, 2));
        strings.setRowOfCells(0, vector("Ada", "Byron", "London"));
        assertEquals(vector("Ada", "Byron", "London"), strings.getRowOfCells(0));
        // Column setters take one value per row, so five values fill the five starting rows.
        strings.setColumnOfCells(1, vector("a", "b", "c", "d", "e"));
        assertEquals(vector("a", "b", "c", "d", "e"), strings.getColumnOfCells(1));
        strings.setFirstColumn(vector("v", "w", "x", "y", "z"));
        assertEquals(vector("v", "w", "x", "y", "z"), strings.getFirstColumn());

        // Setting all cells to two rows of three also sets the column count, which comes back as
        // an Integer of 3.
        Vector<Object> all = vector(vector("1", "2", "3"), vector("4", "5", "6"));
        strings.setAllCells(all);
        assertEquals(all, strings.getAllCells());
        assertEquals(Integer.valueOf(3), strings.getColumnCount());
    }

    @Test
    public void stringTableNotifiesEachChangeOrSavesThemWhileNotificationIsOff() {
        EspressoStringTable strings = new EspressoStringTable();
        Recorder recorder = new Recorder();
        strings.dataChanged.connect(recorder, "dataChanged");
        strings.cellsChanged.connect(recorder, "cellsChanged");

        // With notification on, one change sends dataChanged and then cellsChanged with a count of
        // 1 and the changed cells.
        strings.setCell("Ohio", 0, 2);
        assertEquals(List.of("dataChanged", 1, strings.getCellsChanged()), recorder.calls);

        recorder.calls.clear();
        strings.disableNotification();
        strings.setCell("Iowa", 1, 2);
        strings.setCell("Utah", 3, 0);
        assertEquals(List.of(), recorder.calls);
        // While notification is off, changes are kept in a grid at their row and column, with null
        // where nothing changed.
        Vector changed = strings.getCellsChanged();
        assertEquals("Iowa", ((Vector) changed.get(1)).get(2));
        assertEquals("Utah", ((Vector) changed.get(3)).get(0));
        assertNull(((Vector) changed.get(0)).get(0));

        strings.enableNotification();
        // Three cells have changed since notification went off: the two kept and this one. So the
        // count is 3, and the changed cells come as one entry for each of the five rows.
        strings.setCell("Maine", 4, 2);
        assertEquals(List.of("dataChanged", 3), recorder.calls.subList(0, 2));
        assertEquals(5, ((Vector) recorder.calls.get(2)).size());
    }

    @Test
    public void quickSortOrdersRowsByAColumnAsText() {
        Vector<Object> rows = vector(vector("9", "b"), vector("10", "c"), vector("2", "a"));
        EspressoQuickSort2D sort = new EspressoQuickSort2D();
        sort.setData(rows);
        // Cells compare as text: "10" < "2" < "9", since '1' comes before '2' and '9'. Sorting up
        // by column 0 therefore puts the row of 10 first.
        sort.sortUp(0);
        assertEquals(vector(vector("10", "c"), vector("2", "a"), vector("9", "b")), sort.getData());
        // Sorting down by column 1 gives c, b, a, and whole rows move together.
        sort.sortDown(1);
        assertEquals(vector(vector("10", "c"), vector("9", "b"), vector("2", "a")), sort.getData());
    }

    @Test
    public void mediatorSortsTheStringTableByTheColumnSetAsText() {
        EspressoStringTable strings = new EspressoStringTable();
        EspressoQuickSort2D sort = new EspressoQuickSort2D();
        EspressoSortMediator2D mediator = new EspressoSortMediator2D();
        mediator.getDataFromSource.connect(strings, "getAllCells");
        mediator.setDataToSort.connect(sort, "setData");
        mediator.startSortUp.connect(sort, "sortUp");
        mediator.startSortDown.connect(sort, "sortDown");
        mediator.getDataFromSort.connect(sort, "getData");
        mediator.setDataToSource.connect(strings, "setAllCells");
        Recorder recorder = new Recorder();
        strings.dataChanged.connect(recorder, "dataChanged");

        mediator.setColumnToSort("1");
        mediator.sortUp();
        assertEquals(vector("Fischer", "Lindqvist", "Novak", "Osei", "Torres"), strings.getColumnOfCells(1));
        // The first row is still one whole row, so the sort moved rows, not single cells.
        assertEquals(vector("Anna", "Fischer", "Springfield"), strings.getRowOfCells(0));
        mediator.sortDown();
        assertEquals(vector("Torres", "Osei", "Novak", "Lindqvist", "Fischer"), strings.getColumnOfCells(1));
        // Each sort writes back through setAllCells, which sends dataChanged once, so two sorts
        // give two calls.
        assertEquals(List.of("dataChanged", "dataChanged"), recorder.calls);
    }
}
