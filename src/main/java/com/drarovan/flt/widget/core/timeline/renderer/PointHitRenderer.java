package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.flt.widget.core.timeline.TimelineLaneWidget;

import unnamed.AutomationCurve;
import unnamed.AutomationEvent;
import unnamed.AutomationLane;
import unnamed.AutomationTarget;
import unnamed.StoredAutomationCurve;

/**
 * A pass over the lanes and points of an automation that finds the lane under the point (and its
 * curve), the point hit there, and, when it looks for an insert position, the target a point
 * would be inserted for and the time.
 */
public class PointHitRenderer extends HitTestRenderer {

    private final double time;

    private AutomationLane lane;

    private boolean findInsertPosition;

    public PointHitRenderer(final TimelineRenderer renderer, final DoublePoint point, final double time) {
        super(renderer, point, null);
        this.time = time;
    }

    public void setFindInsertPosition(final boolean value) {
        findInsertPosition = value;
    }

    @Override
    protected double getTolerance() {
        return timeline.scale(3L);
    }

    @Override
    protected void select(final Object item, final DoubleRectangle bounds) {
        if (item instanceof AutomationLane) {
            if (point.getY() >= bounds.getY() && point.getY() <= bounds.getBottom()) {
                lane = (AutomationLane) item;
            }
        } else if (item instanceof AutomationEvent && ((AutomationEvent) item).getParent() == lane) {
            super.select(item, bounds);
        }
    }

    public AutomationLane getLane() {
        return lane;
    }

    public AutomationCurve getCurve() {
        return lane == null ? null : new StoredAutomationCurve(lane);
    }

    /**
     * The point hit on the lane: the only items this pass hands to the hit test are its points.
     */
    public AutomationEvent getEvent() {
        return (AutomationEvent) getHitItem();
    }

    /**
     * The target a point would be inserted for: the lane's, when looking for an insert position
     * over a lane.
     */
    public AutomationTarget getHitTarget() {
        return findInsertPosition && lane != null ? lane.getTarget() : null;
    }

    /**
     * The time on the lane's curve at the point.
     */
    public double getTimeOn(final AutomationLane onLane, final AutomationCurve curve) {
        return time;
    }

    /**
     * Whether the point is more than a few pixels from the lane's curve.
     */
    public boolean isOutsideCurve() {
        if (lane == null) {
            return true;
        }
        final double y = ((TimelineLaneWidget) timeline).valueToY(getCurve().valueAt(time));
        return Math.abs(y - point.getY()) > timeline.scale(5L);
    }
}
