package unnamed;

/**
 * The program's settings of how the mouse works: the gesture that opens a control's value entry.
 */
public final class InputSettings {

    private static final InputSettings INSTANCE = new InputSettings();

    private final MouseGesture typeValueGesture = MouseGesture.DOUBLE_CLICK;

    private InputSettings() {
    }

    public static InputSettings getInstance() {
        return INSTANCE;
    }

    public MouseGesture getTypeValueGesture() {
        return typeValueGesture;
    }
}
