/*
 * Inserts a beat marker into an audio event's marker list when the drag is set up, then moves it
 * on each update to the snapped beat under the pointer, relative to the event's start. The open
 * flag guards the one call that ends the project's change. end makes that call when the drag is
 * cancelled or when the press that would start it is no longer coming. A cancel then also undoes
 * through the widget's edit session.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.widget.core.timeline.BeatMarkerWidget;
import com.drarovan.ramona.core.ChangeTracking;
import com.drarovan.windowing_system.Cursor;
import com.drarovan.windowing_system.MouseCursorStyle;
import com.drarovan.windowing_system.SystemCursors;

import unnamed.AudioEvent;
import unnamed.BeatMarker;
import unnamed.BeatMarkerList;
import unnamed.DragInput;
import unnamed.EditablePlacement;
import unnamed.InputModifiers;
import unnamed.Modifiers;
import unnamed.MouseButton;
import unnamed.StretchRegionHit;
import unnamed.TrackLane;
import unnamed.Widget;

/**
 * Inserts a beat marker at the press and moves it while dragging, inside the change its lane
 * opened before the drag started (see ChangeTracking); the change ends with the drag, and a
 * cancelled drag takes it back.
 */
public class InsertAndMoveBeatMarkersDragAction extends AbstractOnsetDragAction {

    private final BeatMarkerWidget widget;

    private final AudioEvent event;

    private final BeatMarkerList markers;

    /**
     * Beat to insert at, relative to the event; NaN means the pressed x decides, as the second
     * constructor sets it.
     */
    private final double beat;

    private final MouseCursorStyle cursor;

    private BeatMarker marker;

    /**
     * True until end has closed the change, so a cancel after willNoLongerStartOnLeftPress does
     * not end it a second time.
     */
    private boolean open = true;

    public InsertAndMoveBeatMarkersDragAction(final BeatMarkerWidget widget, final EditablePlacement placement, final AudioEvent event,
            final BeatMarkerList markers, final TrackLane lane, final double beat, final InputModifiers modifiers, final Cursor cursor) {
        this.widget = widget;
        this.event = event;
        this.markers = markers;
        this.beat = beat;
        this.cursor = cursor;
    }

    /**
     * Inserts in the stretch region hit, at the beat pressed.
     */
    public InsertAndMoveBeatMarkersDragAction(final BeatMarkerWidget widget, final StretchRegionHit hit, final AudioEvent source,
            final InputModifiers modifiers) {
        this.widget = widget;
        this.event = source;
        this.markers = source.getBeatMarkers();
        this.beat = Double.NaN;
        this.cursor = SystemCursors.DRAG;
    }

    public BeatMarker getMarker() {
        return marker;
    }

    @Override
    public void init(final Widget host, final MouseButton button, final double x, final double y, final Modifiers mods) {
        // Without a given beat, x becomes a snapped beat made relative to the event: x at beat 12
        // with the event starting at 8 inserts at 4.
        final double at = Double.isNaN(beat) ? widget.snapBeat(widget.xToBeat(x), mods) - event.getStart() : beat;
        marker = markers.insertAt(at);
    }

    @Override
    public void updateEditEvents(final DragInput how) {
        // Same conversion as init; marker is created there, so init must run before any update.
        marker.setBeat(widget.snapBeat(widget.xToBeat(how.getX()), how.getModifiers()) - event.getStart());
    }

    @Override
    public void cancelEventEditing() {
        end();
        // The change is ended before undo is called.
        widget.getEditSession().undo();
    }

    @Override
    public void willNoLongerStartOnLeftPress() {
        end();
    }

    private void end() {
        if (open) {
            open = false;
            ChangeTracking.endChange(widget.getDocument().getProject());
        }
    }

    @Override
    public MouseCursorStyle getMouseCursorStyle() {
        return cursor;
    }
}
