package com.drarovan.flt.widget.core.timeline.interaction;

import java.util.List;

import com.drarovan.flt.widget.core.timeline.BeatMarkerWidget;

import unnamed.AudioEvent;
import unnamed.BeatMarker;
import unnamed.DragInput;
import unnamed.DragPosition;
import unnamed.EventItem;
import unnamed.StretchRegion;

/**
 * Stretches an audio event: its start (keeping its end) or its end goes to the snapped time under
 * the pointer (from the end, when neither was asked for, by how far the pointer moved from the
 * beat pressed), and its beat markers keep their places in the audio, scaled with its length. A
 * preview until the drag finishes as one undo step.
 */
public class StretchNoteDragAction extends DragHandler {

    private final BeatMarkerWidget widget;

    private final EventItem item;

    private final double beat;

    private final boolean start;

    private final boolean end;

    private double originalEnd;

    public StretchNoteDragAction(final BeatMarkerWidget widget, final EventItem item, final double beat, final StretchRegion region,
            final boolean start, final boolean end) {
        this.widget = widget;
        this.item = item;
        this.beat = beat;
        this.start = start;
        this.end = end;
    }

    @Override
    public void beginEventEditing(final DragPosition mouseAt, final Object anchor, final List eventsToEdit) {
        final AudioEvent event = (AudioEvent) item.getEvent();
        final double fromStart = event.getStart();
        final double fromEnd = event.getEnd();
        originalEnd = fromEnd;
        final List markers = event.getBeatMarkers().getMarkers();
        final double[] beats = new double[markers.size()];
        for (int i = 0; i < beats.length; i++) {
            beats[i] = ((BeatMarker) markers.get(i)).getBeat();
        }
        startPreview(widget.getEditSession(), "Stretch", eventsToEdit, time -> {
            final double newStart = start ? Math.min(time, fromEnd) : fromStart;
            final double newEnd = start ? fromEnd : Math.max(fromStart, time);
            event.trimStart(newStart, false, null, fromStart, 0);
            event.setEnd(newEnd);
            final double scale = (newEnd - newStart) / (fromEnd - fromStart);
            for (int i = 0; i < beats.length; i++) {
                ((BeatMarker) markers.get(i)).setBeat(beats[i] * scale);
            }
        });
    }

    @Override
    public void updateEditEvents(final DragInput how) {
        final double time = widget.snapBeat(widget.xToBeat(how.getX()), how.getModifiers());
        updatePreview(start || end ? time : originalEnd + time - beat);
    }
}
