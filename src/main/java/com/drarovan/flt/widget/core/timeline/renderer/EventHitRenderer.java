package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;

import unnamed.AutomationEvent;
import unnamed.AutomationLane;
import unnamed.CalculatedAutomationCurve;
import unnamed.DragMode;
import unnamed.KeyModifiers;
import unnamed.StoredAutomationCurve;

/**
 * Finds the automation point at the point: the event hit, the curves of its lane, its value and
 * where it is drawn.
 */
public class EventHitRenderer extends HitTestRenderer {

    public EventHitRenderer(final TimelineRenderer renderer, final DoublePoint point, final KeyModifiers modifiers) {
        super(renderer, point, modifiers);
    }

    @Override
    public DoubleRectangle getBounds(final Object item) {
        return item instanceof AutomationEvent ? super.getBounds(item) : null;
    }

    @Override
    protected double getTolerance() {
        return timeline.scale(3L);
    }

    public AutomationEvent getHitEvent() {
        return (AutomationEvent) getHitItem();
    }

    private AutomationLane getHitLane() {
        return getHitEvent() == null ? null : (AutomationLane) getHitEvent().getParent();
    }

    /**
     * The curve of the hit point's lane; null when no point was hit.
     */
    public StoredAutomationCurve getStoredCurve() {
        return getHitLane() == null ? null : new StoredAutomationCurve(getHitLane());
    }

    public CalculatedAutomationCurve getCalculatedCurve() {
        return getHitLane() == null ? null : new CalculatedAutomationCurve(getHitLane().getTarget());
    }

    public double getHitValue() {
        return getHitEvent() == null ? 0.0 : getHitEvent().getValue();
    }

    /**
     * The centre of the hit point as drawn.
     */
    public DoublePoint getHitPosition() {
        final DoubleRectangle b = getHitBounds();
        return b == null ? point : new DoublePoint((b.getX() + b.getRight()) / 2, (b.getY() + b.getBottom()) / 2);
    }

    public DragMode getDragMode() {
        return DragMode.MOVE;
    }

    /**
     * The node hit: the point.
     */
    public Object getNode() {
        return getHitEvent();
    }
}
