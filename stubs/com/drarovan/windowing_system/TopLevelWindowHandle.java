/*
 * Stand-in: a handle to a top-level window of the windowing layer, over an AWT component.
 */
package com.drarovan.windowing_system;

import java.awt.Component;
import java.awt.Point;

/**
 * A top-level window: its windowing system and the AWT component that shows it (none for a window
 * that is not on screen).
 */
public class TopLevelWindowHandle {

    private final WindowingSystem windowingSystem;

    private final Component component;

    public TopLevelWindowHandle(final WindowingSystem windowingSystem, final Component component) {
        this.windowingSystem = windowingSystem;
        this.component = component;
    }

    public WindowingSystem getWindowingSystem() {
        return windowingSystem;
    }

    /**
     * The window position of a screen position: relative to the window's top left corner.
     */
    public WindowPosition screenToWindow(final double screenX, final double screenY) {
        final Point origin = component != null && component.isShowing() ? component.getLocationOnScreen() : new Point();
        return new WindowPosition(screenX - origin.x, screenY - origin.y);
    }
}
