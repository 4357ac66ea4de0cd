package peldara.beans;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTableUI;

/**
 * The table UI of EspressoTable: Swing's basic table UI.
 */
class TBUI extends BasicTableUI {

    public static ComponentUI createUI(JComponent theComponent) {

        return new TBUI();

    }

}
