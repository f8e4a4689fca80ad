/*
 * Binds a multi-value drag to an event model. Snapping, live edits and committed edits are all
 * forwarded to the model's EventEditor, and the timeline widget and the host both resolve to that
 * event model. The cast in getEventModel requires the base timeline widget to be an EventModel.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.widget.core.timeline.AutomationTimelineBase;
import com.drarovan.flt.widget.core.timeline.EventModel;

import unnamed.EventEditor;
import unnamed.Snapper;
import unnamed.Widget;

public abstract class EventDragBase extends AbstractMultiDrag {

    @Override
    public Snapper getSnapper() {
        return getEditor().getSnapper();
    }

    @Override
    protected void applyEdit(double[] originalValues, double[] newValues, boolean changedOnly, boolean left,
                             double rate) {
        getEditor().applyEdit(originalValues, newValues, changedOnly, left, rate);
    }

    @Override
    protected void commitEdit(double[] originalValues, double[] newValues, boolean changedOnly, boolean left, double rate) {
        getEditor().commitEdit(originalValues, newValues, changedOnly, left, rate);
    }

    public EventModel getEventModel() {
        return (EventModel) super.getTimelineWidget();
    }

    /**
     * Looked up on every call, so it follows whichever editor the model returns at that moment.
     */
    protected EventEditor getEditor() {
        return getEventModel().getEditor();
    }

    @Override
    public AutomationTimelineBase getTimelineWidget() {
        return getEventModel();
    }

    @Override
    public Widget getHost() {
        return getEventModel();
    }
}
