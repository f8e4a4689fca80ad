package com.drarovan.flt.widget.core.timeline.interaction;

import java.util.List;

import com.drarovan.flt.widget.core.timeline.BeatMarkerWidget;

import unnamed.BeatMarker;
import unnamed.DragInput;
import unnamed.DragPosition;
import unnamed.InputModifiers;

/**
 * A drag of a beat marker: from the beat pressed (space) by the snapped beats the pointer moved,
 * applied by the subclass (move); a preview until the drag finishes as one undo step.
 */
public abstract class AbstractBeatMarkerDragAction extends AbstractOnsetDragAction {

    protected final BeatMarkerWidget widget;

    protected final double space;

    protected final BeatMarker marker;

    protected AbstractBeatMarkerDragAction(final BeatMarkerWidget widget, final double space, final InputModifiers modifiers,
            final BeatMarker marker) {
        this.widget = widget;
        this.space = space;
        this.marker = marker;
    }

    /**
     * Applies the move of the marker by delta beats.
     */
    protected abstract void move(double delta);

    @Override
    public void beginEventEditing(final DragPosition mouseAt, final Object anchor, final List eventsToEdit) {
        startPreview(widget.getEditSession(), "Move beat marker", eventsToEdit, this::move);
    }

    @Override
    public void updateEditEvents(final DragInput how) {
        updatePreview(widget.snapBeat(widget.xToBeat(how.getX()), how.getModifiers()) - space);
    }
}
