/*
 * Immutable point whose equality and hash come from both coordinates, and whose two distance
 * methods compute the same Euclidean distance with Math.hypot, one for a Point and one for a
 * Point2D.
 */
package com.drarovan.base.geom;

/**
 * An immutable point with double coordinates. Point and Point2D are other names for it.
 */
public class DoublePoint implements Point, Point2D {

    private final double x;

    private final double y;

    public DoublePoint(final double x, final double y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public double getX() {
        return x;
    }

    @Override
    public double getY() {
        return y;
    }

    /**
     * The Euclidean distance to the other point.
     */
    public double distanceTo(final Point other) {
        return Math.hypot(x - other.getX(), y - other.getY());
    }

    /**
     * The same computation as distanceTo, taking a Point2D.
     */
    public double distanceFrom(final Point2D other) {
        return Math.hypot(x - other.getX(), y - other.getY());
    }

    @Override
    public boolean equals(final Object o) {
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // agrees with Double.hashCode in hashCode.
        return o instanceof DoublePoint && Double.compare(((DoublePoint) o).x, x) == 0
                && Double.compare(((DoublePoint) o).y, y) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(x) * 31 + Double.hashCode(y);
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ")";
    }
}
