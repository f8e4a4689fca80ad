package unnamed;

import java.awt.event.InputEvent;

/**
 * The modifier keys held with a pointer press or move, under the name the editors' interactions
 * use; Modifiers is the value. Besides the keys it names the modifier states the split and pencil
 * drags describe: SNAP_INTERVAL (no keys: split along the grid), SPLIT (Control: split at one
 * point), NO_SNAP (Meta: no snapping) and ABSOLUTE_GRID (Alt: split along the absolute grid).
 */
public class InputModifiers extends KeyModifiers {

    public static final InputModifiers NONE = new InputModifiers(0);

    public static final InputModifiers SNAP_INTERVAL = new InputModifiers(0);

    public static final InputModifiers SPLIT = new InputModifiers(2);

    public static final InputModifiers NO_SNAP = new InputModifiers(8);

    public static final InputModifiers ABSOLUTE_GRID = new InputModifiers(4);

    protected InputModifiers(final int mask) {
        super(mask);
    }

    /**
     * The modifiers as input modifiers: the same object when they are already.
     */
    public static InputModifiers of(final Modifiers modifiers) {
        return modifiers instanceof InputModifiers ? (InputModifiers) modifiers : new InputModifiers(modifiers.getMask());
    }

    /**
     * The keys of an AWT input event's extended modifiers (java.awt.event.InputEvent).
     */
    public static InputModifiers fromAwt(final int modifiersEx) {
        return new InputModifiers(((modifiersEx & InputEvent.SHIFT_DOWN_MASK) != 0 ? 1 : 0)
            | ((modifiersEx & InputEvent.CTRL_DOWN_MASK) != 0 ? 2 : 0)
            | ((modifiersEx & InputEvent.ALT_DOWN_MASK) != 0 ? 4 : 0)
            | ((modifiersEx & InputEvent.META_DOWN_MASK) != 0 ? 8 : 0));
    }
}
