package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.ValueRange;

import unnamed.AutomationCurve;
import unnamed.AutomationLane;
import unnamed.AutomationTarget;

/**
 * Quantises the times an automation lane edits (quantizeTime); its static methods convert values
 * of an axis to screen positions and back, and snap values.
 */
public interface TimeQuantizer {

    double quantizeTime(double time, AutomationLane lane, AutomationCurve curve, AutomationTarget target);

    /**
     * The y of the value on an axis from lower (at the bottom) to upper (at the top), height high
     * at scale 1.
     */
    static double toScreen(final double value, final double height, final double lower, final double upper, final double scale) {
        return (upper - value) / (upper - lower) * height * scale;
    }

    static double fromScreen(final double y, final double height, final double lower, final double upper, final double scale) {
        return upper - y / (height * scale) * (upper - lower);
    }

    /**
     * The middle of the pixel, so that a one-pixel line is sharp.
     */
    static double snap(final long pixel) {
        return pixel + 0.5;
    }

    /**
     * The value on a grid of the range cut in divisions steps, from its minimum; with no
     * divisions the value stays. The last value (lastEvent) is kept within the range.
     */
    static double quantize(final ValueRange range, final double value, final int divisions, final boolean lastEvent) {
        if (divisions <= 0) {
            return value;
        }
        final double step = (range.getMax() - range.getMin()) / divisions;
        final double quantized = range.getMin() + Math.rint((value - range.getMin()) / step) * step;
        return lastEvent ? Math.max(range.getMin(), Math.min(range.getMax(), quantized)) : quantized;
    }
}
