/*
 * Stand-in: a position in a window of the windowing layer.
 */
package com.drarovan.windowing_system;

import com.drarovan.base.geom.DoublePoint;

/**
 * A position relative to a window's top left corner.
 */
public class WindowPosition extends DoublePoint {

    public WindowPosition(final double x, final double y) {
        super(x, y);
    }
}
