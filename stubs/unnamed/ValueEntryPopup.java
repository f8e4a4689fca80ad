package unnamed;

import java.awt.EventQueue;

import javax.swing.JOptionPane;

import com.drarovan.windowing_system.Window;

/**
 * Stand-in: the popup of the windowing layer in which a value is typed for a control. When the
 * control's window is shown, a Swing input dialog asks for the text, starting from the control's
 * value text, and the text entered goes to the target; otherwise the entry only stays open.
 */
public final class ValueEntryPopup {

    private static ValueEntryTarget open;

    private ValueEntryPopup() {
    }

    public static void show(final ValueEntryTarget target) {
        open = target;
        final Window window = target.getControl().getWindow();
        if (window != null && window.isOpen()) {
            EventQueue.invokeLater(() -> {
                final String text = JOptionPane.showInputDialog(null, "Value", target.getValueText());
                open = null;
                if (text != null) {
                    target.setValueText(text);
                }
            });
        }
    }

    /**
     * The target of the entry that is open, or null.
     */
    public static ValueEntryTarget getOpen() {
        return open;
    }
}
