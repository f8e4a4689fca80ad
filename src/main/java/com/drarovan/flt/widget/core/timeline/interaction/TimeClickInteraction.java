/*
 * On mouse release, sets the play position to the given time through the host's playback
 * controller; the host must be a TimelineWidget.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.widget.core.timeline.TimelineWidget;

import unnamed.Interaction;
import unnamed.ReleaseEvent;

/**
 * A click that moves the play position to a time.
 */
public class TimeClickInteraction extends Interaction {

    private final double time;

    public TimeClickInteraction(final double time) {
        this.time = time;
    }

    public double getTime() {
        return time;
    }

    @Override
    public void onMouseReleased(final ReleaseEvent release) {
        ((TimelineWidget) getHost()).getContext().getPlaybackController().setPosition(time);
        // The position is set before the base release handling runs.
        super.onMouseReleased(release);
    }
}
