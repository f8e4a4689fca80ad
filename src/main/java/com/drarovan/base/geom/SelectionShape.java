package com.drarovan.base.geom;

/**
 * The shape a marquee drag sweeps: from the point where it started to the point where it is now.
 */
public final class SelectionShape {

    private final DoublePoint start;

    private final DoublePoint end;

    public SelectionShape(final DoublePoint start, final DoublePoint end) {
        this.start = start;
        this.end = end;
    }

    public DoublePoint getStart() {
        return start;
    }

    public DoublePoint getEnd() {
        return end;
    }
}
