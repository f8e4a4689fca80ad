/*
 * Gives automation items their rectangles on a lane widget. A point gets a square of six scaled
 * units centred on its time and value. A lane gets the widget's full width across the band of its
 * view. render skips lanes, so only points are painted, but getBounds still gives a lane's band to
 * a pass that wraps this renderer.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.flt.widget.core.timeline.TimelineLaneWidget;
import com.drarovan.graphics.GraphicsContext;

import unnamed.AutomationEvent;
import unnamed.AutomationLane;
import unnamed.LaneView;

/**
 * Renders an automation lane: a point as a small square at its time and value, the lane as the
 * band of its view.
 */
public class TimelineRenderer extends ItemRenderer {

    protected final TimelineLaneWidget lane;

    public TimelineRenderer(final GraphicsContext graphics, final TimelineLaneWidget lane) {
        super(graphics, lane);
        this.lane = lane;
    }

    @Override
    public DoubleRectangle getBounds(final Object item) {
        if (item instanceof AutomationEvent) {
            final AutomationEvent event = (AutomationEvent) item;
            final double size = lane.scale(6L);
            // Half the size is taken off each coordinate to centre the square: with a size of 6, a
            // point at x 100 and y 40 spans 97 to 103 and 37 to 43.
            return new DoubleRectangle(lane.timeToX(event.getTime()) - size / 2, lane.valueToY(event.getValue()) - size / 2, size, size);
        }
        if (item instanceof AutomationLane) {
            final LaneView view = lane.getLaneView();
            return new DoubleRectangle(0.0, view.getTop(), lane.getWidth(), view.getHeight());
        }
        return null;
    }

    @Override
    public double getTime(final Object item) {
        // Lanes and all other items fall back to the base class's time.
        return item instanceof AutomationEvent ? ((AutomationEvent) item).getTime() : super.getTime(item);
    }

    @Override
    public void render(final Object item) {
        if (!(item instanceof AutomationLane)) {
            super.render(item);
        }
    }
}
