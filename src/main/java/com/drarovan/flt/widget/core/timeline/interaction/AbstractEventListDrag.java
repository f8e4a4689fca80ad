/*
 * Specializes the delegating drag for timeline editors that work on a fixed list of events. The
 * list is pushed into the editor on left press and on reset, and cleared on press cancel and at
 * edit end, so the editor holds it only while a press or an edit is live. When a drag ends without
 * editing, the end event goes to commitEvent for event drags, to applyEvent when Ctrl is held, and
 * otherwise to the inherited plain handling. Subclasses supply those two actions.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget;
import com.drarovan.flt.widget.core.timeline.TimelineEditor;

import java.util.List;

import unnamed.ClipContext;
import unnamed.DragEndEvent;
import unnamed.EventDragEndEvent;
import unnamed.InputModifiers;
import unnamed.SelectionModel;
import unnamed.Widget;

public abstract class AbstractEventListDrag extends DelegatingDrag {
    /**
     * The events this drag works on; the editor receives this list, and hasMultipleEvents tells
     * single-event from multi-event drags with it.
     */
    private final List eventList;

    public AbstractEventListDrag(DragHandler host,
                                 Object originWidget, List originalEvents,
                                 SelectionModel selectionModel,
                                 List eventList) {
        // Auto-selection on drag and cursor preservation are both turned off for this family of
        // drags.
        super(host, originWidget, originalEvents, selectionModel, false, false);
        this.eventList = eventList;
    }

    public AbstractTimelineWidget getTimelineView() {
        return (AbstractTimelineWidget) super.getHost();
    }

    /**
     * The host widget must also implement TimelineEditor, or this cast throws ClassCastException.
     */
    public TimelineEditor getEditor() {
        return (TimelineEditor) getTimelineView();
    }

    @Override
    protected boolean isAdjustingSpeed() {
        return super.isAdjustingSpeed();
    }

    @Override
    protected boolean allowsAutoScroll() {
        return super.allowsAutoScroll();
    }

    @Override
    protected boolean isLocked() {
        return super.isLocked();
    }

    @Override
    protected void onLeftPress(InputModifiers modifiers) {
        super.onLeftPress(modifiers);
        getEditor().setEventList(eventList);
    }

    @Override
    protected void onLeftPressCancel() {
        super.onLeftPressCancel();
        getEditor().clearEventList();
    }

    @Override
    protected void reset() {
        super.reset();
        // Publishes the list again after the base state is reset, so the editor still holds it for
        // the restarted interaction.
        getEditor().setEventList(eventList);
    }

    @Override
    protected void onEditEnd() {
        super.onEditEnd();
        getEditor().clearEventList();
    }

    @Override
    protected void onDragEndPlain(DragEndEvent event) {
        // The checks run in order, so an event drag is committed even when Ctrl is also held.
        if (event.isEventDrag()) {
            commitEvent((EventDragEndEvent) event);
        } else if (event.getModifiers().isCtrl()) {
            applyEvent((EventDragEndEvent) event);
        } else {
            super.onDragEndPlain(event);
        }
    }


    protected abstract void applyEvent(EventDragEndEvent event);

    protected abstract void commitEvent(EventDragEndEvent event);

    protected ClipContext getClipContext() {
        return getTimelineView().getContext().getClipContext();
    }

    protected boolean hasMultipleEvents() {
        // True only for two or more events; an empty or single-event list gives false.
        return eventList.size() > 1;
    }

    @Override
    public Widget getHost() {
        return getTimelineView();
    }
}
