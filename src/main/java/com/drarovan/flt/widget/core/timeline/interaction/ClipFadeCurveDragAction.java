package com.drarovan.flt.widget.core.timeline.interaction;

import java.util.List;

import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget;

import unnamed.AudioEvent;
import unnamed.ClipEventEditAction;
import unnamed.DragInput;
import unnamed.EditSession;
import unnamed.EventSource;

/**
 * Drags the curve of the fade in (or the fade out) of an audio event: a drag down by the event's
 * height bends it by the whole curve range towards rising late (falling early), one up the other
 * way; through the clip edits, a preview while dragging, one undo step on release.
 */
public class ClipFadeCurveDragAction extends AbstractNoteFadeCurveDragAction {

    private final ClipEventEditAction edits = new ClipEventEditAction();

    private final boolean fadeOut;

    private final double pressY;

    private final double height;

    private final AudioEvent anchor;

    private final List events;

    private double delta;

    public ClipFadeCurveDragAction(final AbstractTimelineWidget widget, final EventSource events, final AudioEvent event,
            final boolean fadeOut, final double pressY, final double height) {
        super(widget, events);
        anchor = event;
        this.events = List.of(event);
        this.fadeOut = fadeOut;
        this.pressY = pressY;
        this.height = height;
    }

    @Override
    public void updateEditEvents(final DragInput how) {
        delta = (how.getY() - pressY) / height;
        if (fadeOut) {
            edits.previewFadeOutCurve(events, anchor, delta, false, null);
        } else {
            edits.previewFadeInCurve(events, anchor, delta, null);
        }
    }

    @Override
    public void finishEventEditing() {
        super.finishEventEditing();
        if (fadeOut) {
            edits.adjustFadeOutCurve(events, anchor, delta, false, null);
        } else {
            edits.adjustFadeInCurve(events, anchor, delta, null);
        }
    }

    @Override
    public void cancelEventEditing() {
        super.cancelEventEditing();
        anchor.getAncestor(EditSession.class).release();
    }
}
