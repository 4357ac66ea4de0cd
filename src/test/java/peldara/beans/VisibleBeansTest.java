/*
 * Tests the table and checkbox beans that wrap a Swing component, which each bean exposes in its
 * component field. Events go in through the bean as a window would deliver them, by dispatching
 * them or by calling its process methods, and the checks then look at the wrapped component. The
 * table is joined to a string table the way the example program joins them, so its rows come from
 * the string table's starting five rows of three columns.
 */
package peldara.beans;

import static org.junit.Assert.*;
import static peldara.beans.BeanTesting.*;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import org.junit.Test;

/** The visible beans that wrap a Swing component: the table and the checkbox. */
public class VisibleBeansTest {

    /**
     * The table pulls cells through getAllCells when it is told dataChanged, so one call fills it
     * before any change is made.
     */
    static EspressoTable tableShowing(EspressoStringTable theStrings) {
        EspressoTable table = new EspressoTable();
        table.getAllCells.connect(theStrings, "getAllCells");
        theStrings.dataChanged.connect(table, "dataChanged");
        table.dataChanged();
        return table;
    }

    /** A key pressed, typed and released, through the bean. */
    static void key(Component bean, int code, char typed) throws Exception {
        // getMethod finds only public methods, so this needs the bean's class to make
        // processKeyEvent public; otherwise the lookup throws.
        Method process = bean.getClass().getMethod("processKeyEvent", KeyEvent.class);
        process.invoke(bean, new KeyEvent(bean, KeyEvent.KEY_PRESSED, 0, 0, code, typed));
        // AWT rejects a typed event whose code is not VK_UNDEFINED; a typed event carries only the
        // character.
        process.invoke(bean, new KeyEvent(bean, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, typed));
        process.invoke(bean, new KeyEvent(bean, KeyEvent.KEY_RELEASED, 0, 0, code, typed));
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

            // The table hears of new data: its last row's selection goes with the row
            table.component.setRowSelectionInterval(4, 4);
            strings.setAllCells(vector(vector("a", "b", "c")));
            // One new row replaces the five, and the selection on row 4 goes with it, so
            // getSelectedRow gives -1.
            assertEquals(1, table.component.getRowCount());
            assertEquals(-1, table.component.getSelectedRow());

            // Clearing gives five blank rows of three columns holding empty strings, not the
            // string table's data.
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
            // BOLD | ITALIC is 1 | 2 = 3. Each setter turns its own bit on or off and leaves the
            // other as it was.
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
            // Saving and loading keep the table's size and bold font on the wrapped component.
            EspressoTable loaded = reload(table);
            assertEquals(new Dimension(240, 90), loaded.component.getSize());
            assertTrue(loaded.component.getFont().isBold());
            paint(loaded);
            // The getAllCells output keeps its target through saving, so the loaded table still
            // pulls the string table's rows.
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
            // The checkbox starts unselected, so the first click sends TRUE, even after loading.
            click(loaded);
            assertEquals(List.of(Boolean.TRUE), recorder.calls);
        });
    }

    @Test
    public void spaceTogglesTheCheckbox() throws Throwable {
        onEdt(() -> {
            EspressoCheckbox checkbox = new EspressoCheckbox();
            Recorder recorder = new Recorder();
            checkbox.stateChanged.connect(recorder, "stateChanged");
            // Space toggles the checkbox as a click does, sending TRUE once.
            key(checkbox, KeyEvent.VK_SPACE, ' ');
            assertEquals(List.of(Boolean.TRUE), recorder.calls);
        });
    }

    @Test
    public void keysTypedIntoTheEditedCellSetIt() throws Throwable {
        onEdt(() -> {
            EspressoStringTable strings = new EspressoStringTable();
            EspressoTable table = tableShowing(strings);
            // Headless, the JDK refuses the table's own mouse handling, so the edit starts here
            table.component.editCellAt(0, 0);
            // The s is typed into the edited cell and Enter ends the edit, so the first cell's
            // text gains a trailing s.
            key(table, KeyEvent.VK_S, 's');
            key(table, KeyEvent.VK_ENTER, '\n');
            assertFalse(table.component.isEditing());
            assertEquals("Annas", table.component.getValueAt(0, 0));
            // The edit reaches the string table too, not only the table's view.
            assertEquals("Annas", strings.getCell(0, 0));
        });
    }

    @Test
    public void focusThroughTheBeanReachesTheWrappedComponentsListeners() throws Throwable {
        onEdt(() -> {
            List<Object> seen = new ArrayList<>();
            FocusListener listener = new FocusListener() {
                public void focusGained(FocusEvent e) { seen.add(e.getComponent()); }
                public void focusLost(FocusEvent e) { seen.add(e.getID()); }
            };
            EspressoCheckbox checkbox = new EspressoCheckbox();
            checkbox.component.addFocusListener(listener);
            // The bean passes the event on to its wrapped component's listeners, so the gained
            // event arrives with the wrapped component as its source.
            checkbox.processFocusEvent(new FocusEvent(checkbox, FocusEvent.FOCUS_GAINED));
            EspressoTable table = new EspressoTable();
            table.component.addFocusListener(listener);
            // The table passes a lost event on the same way, and the listener records its id.
            table.processFocusEvent(new FocusEvent(table, FocusEvent.FOCUS_LOST));
            assertEquals(List.of(checkbox.component, FocusEvent.FOCUS_LOST), seen);
        });
    }
}
