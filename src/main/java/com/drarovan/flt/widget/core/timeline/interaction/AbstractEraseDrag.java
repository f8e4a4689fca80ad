package com.drarovan.flt.widget.core.timeline.interaction;

import java.util.List;

import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget;

import unnamed.ActiveSelectionModel;
import unnamed.DragMoveEvent;
import unnamed.EraseInput;
import unnamed.EventDragEndEvent;
import unnamed.SelectionModel;

/**
 * An erase drag: at each move the event under the pointer becomes the active one, at the time
 * under the pointer, and is erased (applyErase); a click on an event erases it too. What an erase
 * removes is the subclass's.
 */
public abstract class AbstractEraseDrag extends AbstractEventListDrag {

    private Object activeEvent;

    private double time;

    protected AbstractEraseDrag(final DragHandler handler, final Object activeEvent, final List eventsToEdit,
            final ActiveSelectionModel selection, final List selectedEvents) {
        super(handler, activeEvent, eventsToEdit, (SelectionModel) selection, selectedEvents);
        this.activeEvent = activeEvent;
    }

    public Object getActiveEvent() {
        return activeEvent;
    }

    /**
     * The time under the pointer.
     */
    public double getTime() {
        return time;
    }

    @Override
    public AbstractTimelineWidget getWidget() {
        return getTimelineView();
    }

    @Override
    public Object getCurrentObject() {
        return activeEvent;
    }

    protected abstract void applyErase(EraseInput how);

    protected abstract void previewErase(EraseInput how);

    private void eraseAt(final EraseInput how) {
        time = getWidget().xToTime(how.getX());
        activeEvent = getWidget().findFirstAt(how.getX(), how.getY());
        previewErase(how);
        if (activeEvent != null) {
            applyErase(how);
        }
    }

    @Override
    public void onDragMove(final DragMoveEvent event) {
        eraseAt(event);
        super.onDragMove(event);
    }

    @Override
    protected void commitEvent(final EventDragEndEvent event) {
        eraseAt((EraseInput) event);
    }

    @Override
    protected void applyEvent(final EventDragEndEvent event) {
        eraseAt((EraseInput) event);
    }
}
