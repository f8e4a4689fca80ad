package com.drarovan.base.geom;

/**
 * A whole-pixel rectangle under the name some callers use; LongRectangle is the rectangle.
 */
public interface IntRectangle {

    long getX();

    long getY();

    long getRight();

    DoubleRectangle toDoubleRectangle();
}
