package com.drarovan.flt.widget.core.timeline;

import unnamed.Clip;
import unnamed.LaneMarker;
import unnamed.TimeGrid;

/**
 * The marker of the clip an expression lane is bound to, on the timeline.
 */
class ClipExpressionMarker implements LaneMarker {

    private final TimeGrid timeline;

    private final Clip clip;

    ClipExpressionMarker(final TimeGrid timeline, final Clip clip) {
        this.timeline = timeline;
        this.clip = clip;
    }

    public Clip getClip() {
        return clip;
    }
}
