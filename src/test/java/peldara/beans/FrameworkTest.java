/*
 * Tests what beans get from the framework: outputs joined by connect and called through
 * OutputRedirector.invoke, properties read through DescriptorHolder, saving and loading with
 * object streams, and resizing. Each test runs its steps on the event dispatch thread through
 * onEdt.
 */
package peldara.beans;

import static org.junit.Assert.*;
import static peldara.beans.BeanTesting.*;

import java.awt.Dimension;
import java.util.List;
import org.junit.Test;
import peldara.Espresso.DescriptorHolder;
import peldara.Espresso.OutputRedirector;

/** The framework's part: outputs joined by connect, properties, saving and resizing of beans. */
public class FrameworkTest {

    @Test
    public void clickSendsMouseClickedThenTheLabel() throws Throwable {
        onEdt(() -> {
            MyButton button = new MyButton();
            button.setText("Sort up");
            Recorder recorder = new Recorder();
            button.mouseClicked.connect(recorder, "clicked");
            button.sendText.connect(recorder, "text");
            // The click sends mouseClicked first and then sendText with the label, and the
            // recorder keeps that order.
            click(button);
            assertEquals(List.of("clicked", "Sort up"), recorder.calls);
        });
    }

    @Test
    public void connectPicksTheOverloadOfTheSignatureAndFailuresGiveNull() throws Throwable {
        onEdt(() -> {
            MyButton button = new MyButton();
            EspressoSortMediator2D mediator = new EspressoSortMediator2D();
            // invoke looks the method up by name and by the parameter types in sendText's
            // signature, so it finds the overload that takes the label; "2" then gives column 2.
            button.sendText.connect(mediator, "setColumnToSort");
            button.setText("2");
            click(button);
            assertEquals(2, mediator.columnToSort);

            // The target throws on text that is no number: printed, and nothing escapes
            assertNull(button.sendText.invoke(new Object[] {"x"}));
            // The failure comes before the column is set, so it stays 2.
            assertEquals(2, mediator.columnToSort);
            // A method that the target lacks
            button.mouseClicked.connect(mediator, "noSuchMethod");
            // getMethod fails for the missing method, and invoke prints the exception and returns
            // null.
            assertNull(button.mouseClicked.invoke(null));
            // With no target, invoke returns null before any lookup.
            assertNull(new OutputRedirector("java.util.Vector", "not connected").invoke(null));
        });
    }

    @Test
    public void propertiesAreReadThroughTheirDescriptors() throws Throwable {
        onEdt(() -> {
            MyButton button = new MyButton();
            button.setText("Go");
            Object text = null;
            // getProperties lists only the properties that have a read method, each paired with
            // this bean, so getValue calls getText here.
            for (Object each : button.getProperties()) {
                DescriptorHolder holder = (DescriptorHolder) each;
                if (holder.getDescriptor().getName().equals("text")) text = holder.getValue();
            }
            assertEquals("Go", text);
        });
    }

    @Test
    public void savedBeansLoadWholeAndPaint() throws Throwable {
        onEdt(() -> {
            MyButton button = new MyButton();
            button.setText("Go");
            // The label, and below it the checkbox's text and selection, must outlive saving;
            // painting each loaded bean shows it can still draw.
            MyButton loadedButton = reload(button);
            assertEquals("Go", loadedButton.getText());
            paint(loadedButton);

            EspressoCheckbox checkbox = new EspressoCheckbox();
            checkbox.component.setText("Vegetarian");
            checkbox.setSelected(Boolean.TRUE);
            EspressoCheckbox loadedCheckbox = reload(checkbox);
            assertEquals("Vegetarian", loadedCheckbox.component.getText());
            assertTrue(loadedCheckbox.component.isSelected());
            paint(loadedCheckbox);

            EspressoContainer container = new EspressoContainer();
            container.setSize(new Dimension(300, 120));
            container.add(button);
            EspressoContainer loadedContainer = reload(container);
            // The container's size reaches its panel, and its child bean comes back with it.
            assertEquals(new Dimension(300, 120), loadedContainer.getPanel().getSize());
            assertEquals("Go", ((MyButton) loadedContainer.getComponent(0)).getText());
            paint(loadedContainer);
        });
    }

    @Test
    public void containerResizedBySetBoundsResizesItsPanel() throws Throwable {
        EspressoContainer container = new EspressoContainer();
        // setBounds only posts the resize event; the bean hears it through the listener it adds on
        // itself.
        onEdt(() -> container.setBounds(10, 10, 250, 150));
        // The resize event is dispatched once the queue has run
        onEdt(() -> assertEquals(new Dimension(250, 150), container.getPanel().getSize()));
    }
}
