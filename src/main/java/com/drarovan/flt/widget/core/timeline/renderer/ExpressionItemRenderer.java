/*
 * Places each HitItem as a square of side lane.scale(6), centred on its automation event's time
 * and value in the lane, and the base renderer fills it. Other items get null and are skipped.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.Bounds;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.flt.widget.core.timeline.TimelineLaneWidget;
import com.drarovan.graphics.GraphicsContext;

import unnamed.AutomationEvent;
import unnamed.HitItem;
import unnamed.Project;

/**
 * Renders the items of a lane of expression events (HitItems, ExpressionItems): a small square at
 * the event's time and value in the lane.
 */
public class ExpressionItemRenderer extends LaneRenderer {

    protected final TimelineLaneWidget lane;

    public ExpressionItemRenderer(final GraphicsContext graphics, final TimelineLaneWidget lane, final Object view, final Project project,
            final Bounds area) {
        super(graphics, lane);
        this.lane = lane;
    }

    @Override
    public DoubleRectangle getBounds(final Object item) {
        if (!(item instanceof HitItem)) {
            return null;
        }
        final AutomationEvent event = ((HitItem) item).getEvent();
        final double size = lane.scale(6L);
        // Centres the square, e.g. x 200, y 40 and size 6 give a 6×6 rectangle at 197, 37.
        return new DoubleRectangle(lane.timeToX(event.getTime()) - size / 2, lane.valueToY(event.getValue()) - size / 2, size, size);
    }

    @Override
    public double getTime(final Object item) {
        // The cast holds only for HitItems, the same items getBounds accepts.
        return ((HitItem) item).getEvent().getTime();
    }
}
