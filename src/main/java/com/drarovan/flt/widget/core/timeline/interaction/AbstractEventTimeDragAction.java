package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.widget.core.timeline.ArrangerWidget;

import unnamed.ActiveSelectionModel;
import unnamed.DragInput;
import unnamed.DragMoveEvent;

/**
 * A drag of a time of events (a start, an end, a position): each move takes the time under the
 * pointer less the offset it was pressed at from the edited time, snaps it, and continues the
 * edit with it (continueEventEditing, under either event type; each base version passes the call
 * on to the other once).
 */
public abstract class AbstractEventTimeDragAction extends DragHandler {

    private final ArrangerWidget widget;

    private final ActiveSelectionModel selection;

    private final double pressOffset;

    private boolean forwarding;

    protected AbstractEventTimeDragAction(final ArrangerWidget widget, final ActiveSelectionModel selection, final double pressOffset) {
        this.widget = widget;
        this.selection = selection;
        this.pressOffset = pressOffset;
    }

    public ArrangerWidget getWidget() {
        return widget;
    }

    public ActiveSelectionModel getSelection() {
        return selection;
    }

    @Override
    public void updateEditEvents(final DragInput how) {
        continueEventEditing(widget.snapTime(widget.xToTime(how.getX()) - pressOffset, how.getModifiers()), how);
    }

    protected void continueEventEditing(final double time, final DragInput how) {
        if (!forwarding && how instanceof DragMoveEvent) {
            forwarding = true;
            try {
                continueEventEditing(time, (DragMoveEvent) how);
            } finally {
                forwarding = false;
            }
        }
    }

    protected void continueEventEditing(final double time, final DragMoveEvent event) {
        if (!forwarding) {
            forwarding = true;
            try {
                continueEventEditing(time, (DragInput) event);
            } finally {
                forwarding = false;
            }
        }
    }
}
