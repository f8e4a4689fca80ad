package unnamed;

import java.awt.EventQueue;
import java.util.function.Consumer;

import javax.swing.JOptionPane;

import com.drarovan.windowing_system.Window;

/**
 * Stand-in: the popup of the windowing layer in which a value is typed for a control (or a text,
 * such as a name, for a dialog: ask). When the control's window is shown, a Swing input dialog
 * asks for the text, starting from the control's value text, and the text entered goes to the
 * target; otherwise the entry only stays open.
 */
public final class ValueEntryPopup {

    private static ValueEntryTarget open;

    private ValueEntryPopup() {
    }

    public static void show(final ValueEntryTarget target) {
        open = target;
        ask(target.getControl().getWindow(), "Value", target.getValueText(), text -> {
            open = null;
            if (text != null) {
                target.setValueText(text);
            }
        });
    }

    /**
     * When the window is shown, a Swing input dialog asks for the text, starting from the text
     * given; the text entered, or null when the dialog is cancelled, goes to entered.
     */
    public static void ask(final Window window, final String prompt, final String text, final Consumer<String> entered) {
        if (window != null && window.isOpen()) {
            EventQueue.invokeLater(() -> entered.accept(JOptionPane.showInputDialog(null, prompt, text)));
        }
    }

    /**
     * The target of the entry that is open, or null.
     */
    public static ValueEntryTarget getOpen() {
        return open;
    }
}
