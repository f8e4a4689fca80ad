package unnamed;

/**
 * A press that starts a drag.
 */
public class DragPressHandler implements PressHandler {

    private final MouseDrag drag;

    /**
     * The press of the widget at (x, y) with the keys, which starts the drag.
     */
    public DragPressHandler(final Widget widget, final MouseDrag drag, final double x, final double y, final InputModifiers modifiers) {
        this.drag = drag;
    }

    @Override
    public Interaction getInteraction() {
        return (Interaction) drag;
    }
}
