/*
 * Stand-in: a pointer event of the windowing layer, from an AWT mouse event.
 */
package com.drarovan.windowing_system;

import unnamed.Modifiers;
import unnamed.MouseButtons;
import unnamed.PointerEvent;

/**
 * The pointer at a position of a window, with the keys and buttons held; the program makes its own
 * events (a PointerMoveEvent) of it.
 */
public class AwtPointerEvent extends PointerEvent {

    public AwtPointerEvent(final TopLevelWindowHandle window, final long time, final Modifiers modifiers,
            final MouseButtons buttons, final double x, final double y, final double screenX, final double screenY) {
        super(window, time, modifiers, false, buttons, x, y, screenX, screenY, 0.0, 0.0);
    }

    @Override
    public int getType() {
        return 0;
    }
}
