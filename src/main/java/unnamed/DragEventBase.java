/*
 * A pointer move event that reports itself as type DRAG; all its window, time, key, button,
 * position and drag-offset data is handed unchanged to MoveEventBase.
 */
package unnamed;

import com.drarovan.windowing_system.TopLevelWindowHandle;

/**
 * A pointer move with a button held: a drag.
 */
public abstract class DragEventBase extends MoveEventBase {

    /**
     * The code getType returns for each instance of this class, unless a subclass overrides
     * getType again.
     */
    public static final int DRAG = 2;

    protected DragEventBase(final TopLevelWindowHandle windowHandle, final long time, final Modifiers modifiers, final boolean capsLock,
            final MouseButtons mouseButtons, final double x, final double y, final double screenX, final double screenY,
            final double dragX, final double dragY, final EventSource eventSource) {
        super(windowHandle, time, modifiers, capsLock, mouseButtons, x, y, screenX, screenY, dragX, dragY, eventSource);
    }

    @Override
    public int getType() {
        // Overrides the move type, so code that checks getType sees this event as a drag.
        return DRAG;
    }
}
