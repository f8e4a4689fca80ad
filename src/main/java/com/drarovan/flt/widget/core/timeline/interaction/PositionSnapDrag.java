package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.widget.core.timeline.TimelineWidget;

import unnamed.DragMoveEvent;
import unnamed.GridLayout;
import unnamed.Interaction;
import unnamed.ObjectValue;

/**
 * A drag that shows where it would snap: from the range start to the time under the pointer, the
 * last grid line it passes is published as the snap position, with the grid's resolution there
 * (the adaptive grid's, else the default) and the mode.
 */
public class PositionSnapDrag extends Interaction {

    final double rangeStart;

    double rangeEnd;

    final boolean adaptiveGrid;

    final GridLayout grid;

    final int defaultSnap;

    final Object mode;

    final ObjectValue snapPosition = new ObjectValue();

    final ObjectValue snapResolution = new ObjectValue();

    final ObjectValue snapMode = new ObjectValue();

    public PositionSnapDrag(final double rangeStart, final GridLayout grid, final boolean adaptiveGrid, final int defaultSnap,
            final Object mode) {
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeStart;
        this.grid = grid;
        this.adaptiveGrid = adaptiveGrid;
        this.defaultSnap = defaultSnap;
        this.mode = mode;
    }

    @Override
    public void onDragMove(final DragMoveEvent event) {
        rangeEnd = ((TimelineWidget) getHost()).xToTime(event.getX());
        grid.forEachOffset(new PositionSnapTracker(this, 0.0), rangeStart, rangeEnd, false);
        dirty = true;
    }
}
