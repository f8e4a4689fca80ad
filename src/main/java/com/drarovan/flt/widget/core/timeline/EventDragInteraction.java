package com.drarovan.flt.widget.core.timeline;

import java.util.ArrayList;
import java.util.List;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.flt.widget.core.timeline.interaction.EditDrag;

import unnamed.AutomationCurve;
import unnamed.AutomationEvent;
import unnamed.AutomationLane;
import unnamed.AutomationTarget;
import unnamed.DragMoveEvent;
import unnamed.KeyModifiers;

/**
 * Drags the values of automation points up and down together: each moves by the change of value
 * under the pointer since the press, kept within the target's range; a preview until the release
 * makes it one undo step. The points affected are redrawn with it.
 */
public class EventDragInteraction extends EditDrag {

    private final AutomationTimelineBase lane;

    private final List selected;

    private final String name;

    public EventDragInteraction(final AutomationTimelineBase lane, final AutomationLane automation, final AutomationCurve curve,
            final AutomationTarget target, final AutomationEvent hitEvent, final List selected, final List affected,
            final DoublePoint press, final KeyModifiers modifiers, final boolean neighbours, final double time, final double value) {
        this(lane, "Move points", new ArrayList(selected));
    }

    /**
     * A drag of the points, as the edit of the name.
     */
    protected EventDragInteraction(final AutomationTimelineBase lane, final String name, final List points) {
        this.lane = lane;
        this.selected = points;
        this.name = name;
    }

    @Override
    public void onDragMove(final DragMoveEvent move) {
        final double[] from = new double[selected.size()];
        for (int i = 0; i < from.length; i++) {
            from[i] = ((AutomationEvent) selected.get(i)).getValue();
        }
        preview(lane.getEditSession(), name, selected, delta -> {
            for (int i = 0; i < from.length; i++) {
                ((AutomationEvent) selected.get(i)).setValue(lane.getTarget().clamp(from[i] + delta));
            }
        }, lane.yToValue(move.getY()) - lane.yToValue(getPressY()));
    }
}
