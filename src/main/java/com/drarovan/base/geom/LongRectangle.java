/*
 * Whole-pixel rectangle whose corner is fixed after construction but whose width and height can be
 * changed. The right edge is derived as x plus width. copy, toRectangle and getSize hand out new
 * objects, so resizing this rectangle later does not change them.
 */
package com.drarovan.base.geom;

/**
 * A rectangle in whole pixels: its left-top corner, width and height. Bounds, Rect and
 * IntRectangle are other names for it.
 */
public final class LongRectangle implements Bounds, Rect, IntRectangle {

    /**
     * x and y have no setter; only width and height change after construction.
     */
    private long x;

    private long y;

    private long width;

    private long height;

    public LongRectangle(final long x, final long y, final long width, final long height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public long getX() {
        return x;
    }

    @Override
    public long getY() {
        return y;
    }

    public long getWidth() {
        return width;
    }

    @Override
    public long getHeight() {
        return height;
    }

    /**
     * Resizing changes equals and hashCode, so a rectangle must not be resized while it is a key
     * in a hash-based collection.
     */
    public void setWidth(final long width) {
        this.width = width;
    }

    public void setHeight(final long height) {
        this.height = height;
    }

    @Override
    public long getLeft() {
        return x;
    }

    @Override
    public long getTop() {
        return y;
    }

    @Override
    public long getRight() {
        // A long sum, which wraps around silently when x plus width exceeds Long.MAX_VALUE.
        return x + width;
    }

    @Override
    public long getMaxX() {
        return getRight();
    }

    @Override
    public DoubleSize getSize() {
        return new DoubleSize(width, height);
    }

    @Override
    public LongRectangle copy() {
        // A separate object, so setWidth or setHeight on the copy leaves this one unchanged.
        return new LongRectangle(x, y, width, height);
    }

    @Override
    public DoubleRectangle toRectangle() {
        // The longs convert exactly to double up to 2^53; larger values are rounded.
        return new DoubleRectangle(x, y, width, height);
    }

    @Override
    public DoubleRectangle toDoubleRectangle() {
        return toRectangle();
    }

    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof LongRectangle)) {
            return false;
        }
        final LongRectangle r = (LongRectangle) o;
        return r.x == x && r.y == y && r.width == width && r.height == height;
    }

    @Override
    public int hashCode() {
        // Combines the same four fields that equals compares, so equal rectangles hash alike.
        return Long.hashCode(x) + 31 * (Long.hashCode(y) + 31 * (Long.hashCode(width) + 31 * Long.hashCode(height)));
    }

    @Override
    public String toString() {
        return "[" + x + ", " + y + ", " + width + " x " + height + "]";
    }
}
