package com.drarovan.base.geom;

/**
 * A point under the name some callers use; DoublePoint is the point.
 */
public interface Point2D {

    double getX();

    double getY();
}
