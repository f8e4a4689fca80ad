package unnamed;

import com.drarovan.base.geom.DoublePoint;

/**
 * A pointer event of a drag: where the pointer is, in the coordinates of the widget that owns the
 * drag, with the button that started the drag, the modifier keys held and the object under the
 * pointer. Its kinds are the start (press), the moves and the end (release). EraseInput is
 * another name for it.
 */
public class DragEvent implements DragPosition, EraseInput {

    private final DoublePoint point;

    private MouseButton button = MouseButton.SELECTION;

    private InputModifiers modifiers = InputModifiers.NONE;

    private int clickCount = 1;

    private Object targetObject;

    protected DragEvent(final double x, final double y) {
        point = new DoublePoint(x, y);
    }

    @Override
    public double getX() {
        return point.getX();
    }

    @Override
    public double getY() {
        return point.getY();
    }

    public DoublePoint getPoint() {
        return point;
    }

    @Override
    public DoublePoint getPosition() {
        return point;
    }

    /**
     * Sets the button of the drag, the keys held and the clicks the press completed.
     */
    public DragEvent with(final MouseButton pressed, final Modifiers held, final int clicks) {
        button = pressed;
        modifiers = InputModifiers.of(held);
        clickCount = clicks;
        return this;
    }

    public MouseButton getButton() {
        return button;
    }

    @Override
    public InputModifiers getModifiers() {
        return modifiers;
    }

    /**
     * How many clicks before this one the press completed: 0 for a single click, 1 for a double
     * click.
     */
    public int getRepeatCount() {
        return clickCount - 1;
    }

    /**
     * Whether the press adds to the selection (Shift is held).
     */
    public boolean isExtendSelection() {
        return modifiers.isShift();
    }

    /**
     * Whether the press toggles the selection of what it hits (Control is held).
     */
    public boolean isToggleSelection() {
        return modifiers.isCtrl();
    }

    /**
     * The object under the pointer, as the interaction found it; null if none.
     */
    public Object getTargetObject() {
        return targetObject;
    }

    public void setTargetObject(final Object target) {
        targetObject = target;
    }
}
