package com.drarovan.flt.widget.core.timeline;

/**
 * Quantises times of a lane span beats long to a grid of divisions steps per beat.
 */
public final class TimeGrid {

    private TimeGrid() {
    }

    public static double quantize(final double span, final double time, final int divisions) {
        return quantize(span, time, divisions, false);
    }

    /**
     * The time on the grid, kept within the span (when it has one): its end itself only for the
     * last event, the last step before it otherwise. With no divisions the time stays.
     */
    public static double quantize(final double span, final double time, final int divisions, final boolean lastEvent) {
        if (divisions <= 0) {
            return time;
        }
        final double quantized = Math.rint(time * divisions) / divisions;
        if (span <= 0.0) {
            return quantized;
        }
        final double max = lastEvent ? span : span - 1.0 / divisions;
        return Math.max(0.0, Math.min(max, quantized));
    }
}
