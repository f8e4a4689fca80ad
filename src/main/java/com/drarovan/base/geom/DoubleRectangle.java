/*
 * Immutable double rectangle stored as its corner plus width and height; right and bottom are
 * derived by adding. fromCorners builds one from two points, and toBounds rounds it outward to a
 * LongRectangle, which is also what toIntRectangle returns.
 */
package com.drarovan.base.geom;

/**
 * An immutable rectangle with double coordinates: its left-top corner, width and height.
 */
public final class DoubleRectangle {

    private final double x;

    private final double y;

    private final double width;

    private final double height;

    public DoubleRectangle(final double x, final double y, final double width, final double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * The rectangle spanned by two corners, given in either order.
     */
    public static DoubleRectangle fromCorners(final DoublePoint a, final DoublePoint b) {
        final double left = Math.min(a.getX(), b.getX());
        final double top = Math.min(a.getY(), b.getY());
        // Example: corners (5, 1) and (2, 4) give x 2, y 1, width 3, height 3.
        return new DoubleRectangle(left, top, Math.max(a.getX(), b.getX()) - left, Math.max(a.getY(), b.getY()) - top);
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getLeft() {
        return x;
    }

    public double getRight() {
        return x + width;
    }

    public double getMaxX() {
        return getRight();
    }

    public double getBottom() {
        return y + height;
    }

    /**
     * The smallest whole-pixel rectangle that holds this one.
     */
    public LongRectangle toBounds() {
        // Floor on the left and top and ceil on the right and bottom round outward. Example: x 1.5
        // and width 2 give right 3.5, so left 1, ceil 4 and a width of 3.
        final long left = (long) Math.floor(x);
        final long top = (long) Math.floor(y);
        return new LongRectangle(left, top, (long) Math.ceil(getRight()) - left, (long) Math.ceil(getBottom()) - top);
    }

    public IntRectangle toIntRectangle() {
        // The LongRectangle from toBounds, which implements IntRectangle.
        return toBounds();
    }

    @Override
    public String toString() {
        return "[" + x + ", " + y + ", " + width + " x " + height + "]";
    }
}
