/*
 * Moves every point of an automation lane along time by one shared offset while the pointer drags.
 * On each drag move it copies the lane's events and records their current times. It then hands
 * preview a setter that adds the offset to each recorded time. The offset is the snapped time
 * under the pointer minus the snapped press time.
 */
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
import unnamed.MouseButton;

/**
 * Moves all points of an automation lane in time, by the snapped time the pointer moved since the
 * press; a preview until the release makes it one undo step.
 */
public class AutomationMoveInteraction extends EditDrag {

    private final AutomationTimelineBase lane;

    private final AutomationLane automation;

    /**
     * Press time, kept unsnapped and snapped again on each move with the current modifiers, so the
     * offset is zero while the pointer stays at the press. Example: press at 4.0 and pointer at
     * 6.3 with a grid of 1 give 6 - 4 = 2.
     */
    private final double time;

    public AutomationMoveInteraction(final AutomationTimelineBase lane, final AutomationLane automation, final AutomationCurve curve,
            final AutomationTarget target, final double time, final double value, final MouseButton button, final DoublePoint press,
            final KeyModifiers modifiers) {
        this.lane = lane;
        this.automation = automation;
        this.time = time;
    }

    @Override
    public void onDragMove(final DragMoveEvent move) {
        // A copy, so the setter and the recorded times index one fixed list even if the lane's own
        // list changes.
        final List points = new ArrayList(automation.getEvents());
        final double[] from = new double[points.size()];
        for (int i = 0; i < from.length; i++) {
            from[i] = ((AutomationEvent) points.get(i)).getTime();
        }
        // The setter writes from[i] + delta into point i; from and points share indices.
        preview(lane.getEditSession(), "Move automation", points, delta -> {
            for (int i = 0; i < from.length; i++) {
                ((AutomationEvent) points.get(i)).setTime(from[i] + delta);
            }
        }, lane.snapTime(lane.xToTime(move.getX()), move.getModifiers()) - lane.snapTime(time, move.getModifiers()));
    }
}
