/*
 * On the first move, picks the pressed marker and every marker of its event at or after its beat,
 * and records their beats; each move then sets each one to its recorded beat plus the delta.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import java.util.ArrayList;
import java.util.List;

import com.drarovan.flt.widget.core.timeline.BeatMarkerWidget;

import unnamed.BeatMarker;
import unnamed.InputModifiers;

/**
 * Slides a beat marker and the ones after it together.
 */
public class SlideBeatMarkersDragAction extends AbstractBeatMarkerDragAction {

    /**
     * Markers picked on the first move; from holds their starting beats at the same indexes.
     */
    private List moved;

    private double[] from;

    public SlideBeatMarkersDragAction(final BeatMarkerWidget widget, final double space, final InputModifiers modifiers,
            final BeatMarker marker) {
        super(widget, space, modifiers, marker);
    }

    @Override
    protected void move(final double delta) {
        if (moved == null) {
            moved = new ArrayList();
            for (final Object other : marker.getEvent().getBeatMarkers().getMarkers()) {
                // The >= takes the pressed marker along: markers at 2, 4, 6 pressed at 4 gives 4
                // and 6, which a delta of 1 moves to 5 and 7.
                if (((BeatMarker) other).getBeat() >= marker.getBeat()) {
                    moved.add(other);
                }
            }
            from = new double[moved.size()];
            for (int i = 0; i < from.length; i++) {
                from[i] = ((BeatMarker) moved.get(i)).getBeat();
            }
        }
        for (int i = 0; i < from.length; i++) {
            ((BeatMarker) moved.get(i)).setBeat(from[i] + delta);
        }
    }
}
