package com.drarovan.flt.widget.core.timeline.interaction;

import java.util.TimerTask;

/**
 * Plays the notes a velocity drag edits, at their velocities, while the drag runs. This fragment
 * has no audio engine to play them through, so nothing is heard.
 */
class AuditionTask extends TimerTask {

    private final AdjustNoteVelocityDragAction drag;

    AuditionTask(final AdjustNoteVelocityDragAction drag) {
        this.drag = drag;
    }

    @Override
    public void run() {
    }
}
