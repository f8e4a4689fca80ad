/*
 * Stand-in: a position in a window of the windowing layer.
 */
package com.drarovan.windowing_system;

/**
 * A position relative to a window's top left corner.
 */
public class WindowPosition {

    private final double x;

    private final double y;

    public WindowPosition(final double x, final double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
