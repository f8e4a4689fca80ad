/*
 * A click: on release, if the pointer moved less than a small host-scaled distance, perform runs.
 * The cursor comes from getCursor, which is the default arrow unless a subclass overrides it.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.windowing_system.MouseCursor;
import com.drarovan.windowing_system.MouseCursorStyle;
import com.drarovan.windowing_system.SystemCursors;

import unnamed.InputModifiers;
import unnamed.Interaction;
import unnamed.ReleaseEvent;

/**
 * An interaction that is a click: released without moving past the drag threshold, it performs.
 */
public abstract class ClickAction extends Interaction {

    /**
     * What the click does.
     */
    protected void perform() {
    }

    public MouseCursor getCursor(final double x, final double y, final InputModifiers modifiers) {
        return SystemCursors.DEFAULT;
    }

    @Override
    public MouseCursorStyle getMouseCursorStyle(final double x, final double y, final InputModifiers modifiers) {
        return getCursor(x, y, modifiers);
    }

    @Override
    public void onMouseReleased(final ReleaseEvent release) {
        // The threshold is 5 units converted by the host. The release always reaches the
        // superclass, whether or not the click performed.
        if (getDragDistance() < getHost().toUnits(5L)) {
            perform();
        }
        super.onMouseReleased(release);
    }
}
