package com.drarovan.base.geom;

/**
 * A width and height under the name some callers use; DoubleSize is the size.
 */
public interface DoubleDimension {

    double getWidth();

    double getHeight();
}
