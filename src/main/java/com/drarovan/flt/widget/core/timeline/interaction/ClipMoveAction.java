package com.drarovan.flt.widget.core.timeline.interaction;

import java.util.ArrayList;
import java.util.List;

import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget;

import unnamed.ClipEvent;
import unnamed.DragMoveEvent;
import unnamed.EventLayer;
import unnamed.Interaction;
import unnamed.SelectionModel;

/**
 * Moves a clip along its lane, with the other selected clips when it is selected: once the
 * pointer has moved five units, by the time it moved (the clip's start snapped when asked), a
 * preview of the session until the release makes it one undo step.
 */
public class ClipMoveAction extends Interaction {

    private final AbstractTimelineWidget widget;

    private final double pressX;

    private final SelectionModel selection;

    private final EventLayer layer;

    private final ClipEvent clip;

    private final boolean snap;

    private boolean moving;

    private double origin;

    public ClipMoveAction(final AbstractTimelineWidget widget, final double pressX, final SelectionModel selection, final EventLayer layer,
            final ClipEvent clip, final boolean snap) {
        this.widget = widget;
        this.pressX = pressX;
        this.selection = selection;
        this.layer = layer;
        this.clip = clip;
        this.snap = snap;
    }

    /**
     * The layer the clip moves in.
     */
    public EventLayer getLayer() {
        return layer;
    }

    @Override
    public boolean isEditable() {
        return true;
    }

    @Override
    public void onDragMove(final DragMoveEvent event) {
        if (!moving && getDragDistance() >= widget.toUnits(5L)) {
            final List moved = new ArrayList();
            moved.add(clip);
            if (selection.isSelected(clip)) {
                for (final Object other : selection.getSelectedEvents()) {
                    if (other instanceof ClipEvent && other != clip) {
                        moved.add(other);
                    }
                }
            }
            origin = clip.getStart();
            selection.getDragSelection().beginDrag(moved);
            moving = true;
        }
        if (moving) {
            final double start = origin + widget.xToTime(event.getX()) - widget.xToTime(pressX);
            selection.getDragSelection().updateDrag(snap ? widget.snapTime(start, event.getModifiers()) : start);
            dirty = true;
        }
    }

    @Override
    protected void onFinish() {
        if (moving) {
            selection.getDragSelection().endDrag();
        }
    }

    @Override
    public void onCancel() {
        if (moving) {
            selection.getDragSelection().cancelDrag();
        }
    }
}
