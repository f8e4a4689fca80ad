package com.drarovan.flt.widget.core.timeline.interaction;

import java.util.List;

import com.drarovan.flt.widget.core.timeline.FadeWidget;

import unnamed.AudioEvent;
import unnamed.ClipEventEditAction;
import unnamed.DragInput;
import unnamed.EditSession;
import unnamed.EventSource;

/**
 * Drags the fade in (or, negative, the fade out) of an audio event: its fade time changes by the
 * time the pointer moved from the press, through the clip edits; a preview while dragging, one
 * undo step on release.
 */
public class ClipFadeDragAction extends AbstractNoteFadeDragAction {

    private final ClipEventEditAction edits = new ClipEventEditAction();

    private final AudioEvent anchor;

    private final List events;

    private double delta;

    public ClipFadeDragAction(final FadeWidget widget, final EventSource events, final AudioEvent event, final double pressTime,
            final boolean fadeOut) {
        super(widget, events, pressTime, fadeOut);
        anchor = event;
        this.events = List.of(event);
    }

    @Override
    public void updateEditEvents(final DragInput how) {
        delta = getWidget().xToTime(how.getX()) - getShift();
        if (isNegative()) {
            edits.previewFadeOutTime(events, anchor, delta, false, null);
        } else {
            edits.previewFadeInTime(events, anchor, delta, false, null);
        }
    }

    @Override
    public void finishEventEditing() {
        super.finishEventEditing();
        if (isNegative()) {
            edits.adjustFadeOutTime(events, anchor, delta, false, null);
        } else {
            edits.adjustFadeInTime(events, anchor, delta, false, null);
        }
    }

    @Override
    public void cancelEventEditing() {
        super.cancelEventEditing();
        anchor.getAncestor(EditSession.class).release();
    }
}
