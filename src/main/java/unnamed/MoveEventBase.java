/*
 * Holds a pointer move whose reported position can be moved forward by later moves. The
 * constructor seeds the current window and screen coordinates from its arguments, and reduce
 * overwrites them and the drag distance from a later move event. The position getters read only
 * these current fields, so after a reduction they report the latest move, while reduce leaves the
 * time, modifiers and buttons untouched.
 */
package unnamed;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.windowing_system.TopLevelWindowHandle;

/**
 * A pointer event that moves the pointer, sent from an event source. A later move reduced into it
 * gives it the later position and drag distance.
 */
public abstract class MoveEventBase extends PointerEvent {

    public static final int MOVE = 1;

    private final EventSource eventSource;

    /**
     * Starts at the constructor's x and is replaced on each reduce, so after a reduction it can
     * differ from the x the base event was built with.
     */
    private double currentX;

    private double currentY;

    private double currentScreenX;

    private double currentScreenY;

    protected MoveEventBase(final TopLevelWindowHandle windowHandle, final long time, final Modifiers modifiers, final boolean capsLock,
            final MouseButtons mouseButtons, final double x, final double y, final double screenX, final double screenY,
            final double dragX, final double dragY, final EventSource eventSource) {
        super(windowHandle, time, modifiers, capsLock, mouseButtons, x, y, screenX, screenY, dragX, dragY);
        this.eventSource = eventSource;
        currentX = x;
        currentY = y;
        currentScreenX = screenX;
        currentScreenY = screenY;
    }

    public EventSource getEventSource() {
        return eventSource;
    }

    /**
     * Called when the event is handed to its receivers.
     */
    protected abstract void onDispatch();

    @Override
    public int getType() {
        return MOVE;
    }

    @Override
    public void reduce(final Reducible future) {
        assert DebugAssert.check(canBeReducedBy(future));
        // With assertions off nothing checks the argument, so a future that isn't a MoveEventBase
        // fails this cast with a ClassCastException.
        final MoveEventBase later = (MoveEventBase) future;
        currentX = later.getX();
        currentY = later.getY();
        currentScreenX = later.getScreenX();
        currentScreenY = later.getScreenY();
        dragX = later.getDragX();
        dragY = later.getDragY();
    }

    @Override
    public double getX() {
        return currentX;
    }

    @Override
    public double getY() {
        return currentY;
    }

    @Override
    public DoublePoint getPosition() {
        return new DoublePoint(currentX, currentY);
    }

    @Override
    public double getScreenX() {
        return currentScreenX;
    }

    @Override
    public double getScreenY() {
        return currentScreenY;
    }

    @Override
    public DoublePoint getScreenPosition() {
        return new DoublePoint(currentScreenX, currentScreenY);
    }
}
