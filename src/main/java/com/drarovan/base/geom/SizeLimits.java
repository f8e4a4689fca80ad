package com.drarovan.base.geom;

/**
 * The largest and the smallest extent a widget may take.
 */
public final class SizeLimits {

    private final long maximum;

    private final long minimum;

    public SizeLimits(final long maximum, final long minimum) {
        this.maximum = maximum;
        this.minimum = minimum;
    }

    public long getMaximum() {
        return maximum;
    }

    public long getMinimum() {
        return minimum;
    }
}
