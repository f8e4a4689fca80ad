package com.drarovan.flt.widget.core.timeline;

import java.util.ArrayList;
import java.util.List;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.flt.widget.core.timeline.interaction.EditDrag;

import unnamed.AutomationEvent;
import unnamed.DragMode;
import unnamed.DragMoveEvent;
import unnamed.ExpressionEvent;
import unnamed.HitItem;

/**
 * Drags the values of expression events (those selected, else the one pressed) up and down by
 * the change of value under the pointer; a preview until the release makes it one undo step.
 */
public class ExpressionValueDragAction extends EditDrag {

    private final ExpressionLane lane;

    private final List events = new ArrayList();

    public ExpressionValueDragAction(final ExpressionLane lane, final DragMode mode, final ExpressionEvent event, final List selection,
            final DoublePoint press, final double time) {
        this.lane = lane;
        for (final Object selected : selection) {
            events.add(selected instanceof HitItem ? ((HitItem) selected).getEvent() : selected);
        }
        if (events.isEmpty() && event != null) {
            events.add(event);
        }
    }

    @Override
    public void onDragMove(final DragMoveEvent move) {
        final double[] from = new double[events.size()];
        for (int i = 0; i < from.length; i++) {
            from[i] = ((AutomationEvent) events.get(i)).getValue();
        }
        preview(lane.getEditSession(), "Change expression", events, delta -> {
            for (int i = 0; i < from.length; i++) {
                ((AutomationEvent) events.get(i)).setValue(lane.getTarget().clamp(from[i] + delta));
            }
        }, lane.yToValue(move.getY()) - lane.yToValue(getPressY()));
    }
}
