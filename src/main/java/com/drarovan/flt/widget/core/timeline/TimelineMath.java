package com.drarovan.flt.widget.core.timeline;

import unnamed.BeatMath;

/**
 * Time arithmetic of the timeline.
 */
public final class TimelineMath {

    private TimelineMath() {
    }

    /**
     * The time on the tick grid (see BeatMath).
     */
    public static double quantize(final double time) {
        return BeatMath.quantize(time);
    }
}
