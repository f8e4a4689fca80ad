package com.drarovan.base.geom;

/**
 * A whole-pixel rectangle under the name some callers use; LongRectangle is the rectangle.
 */
public interface Bounds {

    long getX();

    long getY();

    long getHeight();

    long getMaxX();

    DoubleSize getSize();

    LongRectangle copy();

    DoubleRectangle toRectangle();
}
