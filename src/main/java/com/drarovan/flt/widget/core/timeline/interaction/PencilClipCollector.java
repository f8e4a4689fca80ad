package com.drarovan.flt.widget.core.timeline.interaction;

import unnamed.ClipCollector;

/**
 * The items a velocity pencil stroke takes: all of them, or, when the pencil edits automation,
 * the points selected when it was pressed.
 */
class PencilClipCollector implements ClipCollector {

    private final PencilVelocityDragAction pencil;

    PencilClipCollector(final PencilVelocityDragAction pencil) {
        this.pencil = pencil;
    }

    @Override
    public boolean accepts(final Object item) {
        return pencil.points == null || pencil.points.contains(item);
    }
}
