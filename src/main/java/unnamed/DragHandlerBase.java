package unnamed;

import com.drarovan.windowing_system.Cursor;

/**
 * An interaction under the name some subclasses extend; Interaction is the interaction.
 */
public abstract class DragHandlerBase extends Interaction {

    /**
     * The pointer's cursor over (x, y) with the modifiers held; null leaves it as it is.
     */
    public Cursor getCursor(final double x, final double y, final InputState modifiers) {
        return null;
    }

    /**
     * The hint shown for the pointer over (x, y) with the modifiers held; null for none.
     */
    public String getHint(final double x, final double y, final InputState modifiers) {
        return null;
    }
}
