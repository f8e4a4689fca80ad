package unnamed;

import java.util.function.Consumer;

/**
 * An entry of a context menu: its text and what choosing it does, given the event that chose it.
 */
public class ContextAction {

    private final String label;

    private final Consumer action;

    public ContextAction(final String label, final Consumer action) {
        this.label = label;
        this.action = action;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Does what the entry stands for.
     */
    public void run(final Object event) {
        action.accept(event);
    }
}
