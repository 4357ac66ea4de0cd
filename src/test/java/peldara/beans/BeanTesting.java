package peldara.beans;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Vector;

/** Helpers for the bean tests: Swing on the event dispatch thread, saving, painting and rows of cells. */
class BeanTesting {

    interface Step { void run() throws Exception; }

    /** Runs the step on the event dispatch thread, as a window does, and rethrows its failure. */
    static void onEdt(Step step) throws Throwable {
        try {
            EventQueue.invokeAndWait(() -> {
                try { step.run(); } catch (Exception e) { throw new RuntimeException(e); }
            });
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException && cause.getCause() != null ? cause.getCause() : cause;
        }
    }

    /** Saves the bean with object streams and loads it back. */
    @SuppressWarnings("unchecked")
    static <T> T reload(T bean) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) { out.writeObject(bean); }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            return (T) in.readObject();
        }
    }

    static BufferedImage paint(Component bean) {
        BufferedImage image = new BufferedImage(bean.getWidth(), bean.getHeight(), BufferedImage.TYPE_INT_RGB);
        bean.paint(image.getGraphics());
        return image;
    }

    static Vector<Object> vector(Object... theItems) {
        return new Vector<>(Arrays.asList(theItems));
    }

    /** A click through the bean: pressed, released, clicked. */
    static void click(Component bean) {
        int[] ids = {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED};
        for (int id : ids) {
            bean.dispatchEvent(new MouseEvent(bean, id, 0, InputEvent.BUTTON1_DOWN_MASK, 5, 5, 1, false,
                    MouseEvent.BUTTON1));
        }
    }
}
