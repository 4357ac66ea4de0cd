package peldara.beans;

import static org.junit.Assert.*;
import static peldara.beans.BeanTesting.*;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.Vector;
import org.junit.Test;

/** The visible beans that wrap a Swing component: the table and the checkbox. */
public class VisibleBeansTest {

    static EspressoTable tableShowing(EspressoStringTable theStrings) {
        EspressoTable table = new EspressoTable();
        table.getAllCells.connect(theStrings, "getAllCells");
        theStrings.dataChanged.connect(table, "dataChanged");
        table.dataChanged();
        return table;
    }

    @Test
    public void tableShowsTheRowsOfTheStringTableAndClearsToBlankRows() throws Throwable {
        onEdt(() -> {
            EspressoStringTable strings = new EspressoStringTable();
            EspressoTable table = tableShowing(strings);
            assertEquals(5, table.component.getRowCount());
            assertEquals("Lindqvist", table.component.getValueAt(4, 1));
            assertEquals(3, ((Vector) strings.getAllCells().get(0)).size());
            paint(table);

            table.clear();
            assertEquals(5, table.component.getRowCount());
            assertEquals(3, table.component.getColumnCount());
            assertEquals("", table.component.getValueAt(0, 0));
            paint(table);
        });
    }

    @Test
    public void tableBoldAndItalicsSetAndClearTheFontStyle() throws Throwable {
        onEdt(() -> {
            EspressoTable table = new EspressoTable();
            table.setBold(Boolean.TRUE);
            table.setItalics(Boolean.TRUE);
            assertEquals(Font.BOLD | Font.ITALIC, table.component.getFont().getStyle());
            table.setBold(Boolean.FALSE);
            assertEquals(Font.ITALIC, table.component.getFont().getStyle());
            table.setItalics(Boolean.FALSE);
            assertEquals(Font.PLAIN, table.component.getFont().getStyle());
        });
    }

    @Test
    public void savedTableLoadsAtItsSizeAndStyleAndReloads() throws Throwable {
        onEdt(() -> {
            EspressoTable table = tableShowing(new EspressoStringTable());
            table.setSize(new Dimension(240, 90));
            table.setBold(Boolean.TRUE);
            EspressoTable loaded = reload(table);
            assertEquals(new Dimension(240, 90), loaded.component.getSize());
            assertTrue(loaded.component.getFont().isBold());
            paint(loaded);
            loaded.dataChanged();
            assertEquals("Anna", loaded.component.getValueAt(0, 0));
        });
    }

    @Test
    public void loadedCheckboxSendsStateChangedWhenClicked() throws Throwable {
        onEdt(() -> {
            EspressoCheckbox loaded = reload(new EspressoCheckbox());
            Recorder recorder = new Recorder();
            loaded.stateChanged.connect(recorder, "stateChanged");
            int[] ids = {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED};
            for (int id : ids) {
                loaded.processMouseEvent(new MouseEvent(loaded, id, 0, InputEvent.BUTTON1_DOWN_MASK, 5, 5, 1,
                        false, MouseEvent.BUTTON1));
            }
            assertEquals(List.of(Boolean.TRUE), recorder.calls);
        });
    }
}
