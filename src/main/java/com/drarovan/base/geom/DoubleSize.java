/*
 * Immutable pair of a width and a height, with no check on sign or range.
 */
package com.drarovan.base.geom;

/**
 * An immutable width and height.
 */
public final class DoubleSize implements DoubleDimension {

    private final double width;

    private final double height;

    public DoubleSize(final double width, final double height) {
        this.width = width;
        this.height = height;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }
}
