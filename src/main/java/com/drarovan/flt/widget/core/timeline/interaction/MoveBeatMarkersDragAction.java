/*
 * Moves one beat marker by the drag's delta, measured from the beat it had when the first move
 * arrived.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.widget.core.timeline.BeatMarkerWidget;

import unnamed.BeatMarker;
import unnamed.InputModifiers;

/**
 * Moves one beat marker, stretching the audio on both sides of it.
 */
public class MoveBeatMarkersDragAction extends AbstractBeatMarkerDragAction {

    /**
     * NaN until the first move, then that starting beat, so deltas don't add up: from 4, deltas 1
     * then 1.5 give 5 then 5.5.
     */
    private double from = Double.NaN;

    public MoveBeatMarkersDragAction(final BeatMarkerWidget widget, final double space, final InputModifiers modifiers,
            final BeatMarker marker) {
        super(widget, space, modifiers, marker);
    }

    @Override
    protected void move(final double delta) {
        if (Double.isNaN(from)) {
            from = marker.getBeat();
        }
        marker.setBeat(from + delta);
    }
}
