package com.drarovan.base.geom;

/**
 * The axis a control works along.
 */
public enum Orientation {
    HORIZONTAL,
    VERTICAL;

    public boolean isHorizontal() {
        return this == HORIZONTAL;
    }
}
