package unnamed;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

/**
 * The mouse buttons held at the time of an input event.
 */
public final class MouseButtons {

    public static final MouseButtons NONE = new MouseButtons(EnumSet.noneOf(MouseButton.class));

    private final Set buttons;

    private MouseButtons(final Set buttons) {
        this.buttons = buttons;
    }

    public static MouseButtons of(final MouseButton... buttons) {
        final Set set = EnumSet.noneOf(MouseButton.class);
        set.addAll(Arrays.asList(buttons));
        return new MouseButtons(set);
    }

    @Override
    public String toString() {
        return buttons.toString();
    }

    public boolean contains(final MouseButton button) {
        return buttons.contains(button);
    }

    /**
     * The first button held, in the order SELECTION, MENU, ERASER; null for none.
     */
    public MouseButton first() {
        return buttons.isEmpty() ? null : (MouseButton) buttons.iterator().next();
    }
}
