package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.ValueRange;

/**
 * The ranges of pitches a piano roll shows.
 */
public final class PitchRanges {

    private static final ValueRange DEFAULT = new ValueRange(0.0, 127.0);

    private PitchRanges() {
    }

    /**
     * All pitches.
     */
    public static ValueRange getDefault() {
        return DEFAULT;
    }
}
