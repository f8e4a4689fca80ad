package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.ValueRange;

/**
 * Brings a piano roll up to date with a range of pitches, later on the user interface thread: it
 * lays the roll out again.
 */
class RangeUpdateTask implements Runnable {

    private final NoteEditorLayer layer;

    private final ValueRange range;

    private final boolean force;

    RangeUpdateTask(final NoteEditorLayer layer, final ValueRange range, final boolean force) {
        this.layer = layer;
        this.range = range;
        this.force = force;
    }

    @Override
    public void run() {
        if (force || layer.isVisible()) {
            layer.relayout();
        }
    }
}
