package com.drarovan.flt.widget.core.timeline.interaction;

import java.util.ArrayList;
import java.util.List;

import com.drarovan.flt.widget.core.timeline.AutomationTimelineBase;

import unnamed.DragMoveEvent;
import unnamed.Interaction;
import unnamed.ReleaseEvent;
import unnamed.Snapper;
import unnamed.TimedObject;

/**
 * A drag of the times of the selected events of an automation lane together: once the pointer
 * has moved five units, each start moves by the snapped time the pointer moved; the new values go
 * to applyEdit as a preview, and to commitEdit on release. Cancelling applies the starts before.
 */
public abstract class AbstractMultiDrag extends Interaction {

    private List events;

    private double[] original;

    private double[] values;

    public abstract Snapper getSnapper();

    protected abstract void applyEdit(double[] originalValues, double[] newValues, boolean changedOnly, boolean left, double rate);

    protected abstract void commitEdit(double[] originalValues, double[] newValues, boolean changedOnly, boolean left, double rate);

    public AutomationTimelineBase getTimelineWidget() {
        return (AutomationTimelineBase) super.getHost();
    }

    /**
     * What the edit is made in: the lane's project.
     */
    public Object getEditScope() {
        return getTimelineWidget().getProject();
    }

    @Override
    public boolean isEditable() {
        return true;
    }

    @Override
    public void onDragMove(final DragMoveEvent event) {
        if (events == null && getDragDistance() >= getHost().toUnits(5L)) {
            events = new ArrayList();
            final List selected = getTimelineWidget().getSelectedEvents();
            if (selected != null) {
                events.addAll(selected);
            }
            original = new double[events.size()];
            for (int i = 0; i < original.length; i++) {
                original[i] = ((TimedObject) events.get(i)).getStart();
            }
            getTimelineWidget().getEventEditor().setEvents(events);
        }
        if (events != null) {
            final AutomationTimelineBase lane = getTimelineWidget();
            final double delta = getSnapper().snap(lane.xToTime(event.getX())) - getSnapper().snap(lane.xToTime(getPressX()));
            values = new double[original.length];
            for (int i = 0; i < values.length; i++) {
                values[i] = original[i] + delta;
            }
            applyEdit(original, values, true, true, 1.0);
            dirty = true;
        }
    }

    @Override
    public void onMouseReleased(final ReleaseEvent release) {
        if (values != null) {
            commitEdit(original, values, true, true, 1.0);
        }
        super.onMouseReleased(release);
    }

    @Override
    public void onCancel() {
        if (values != null) {
            applyEdit(original, original, false, true, 1.0);
        }
    }
}
