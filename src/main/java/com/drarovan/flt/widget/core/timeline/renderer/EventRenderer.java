/*
 * Turns any TimedObject into a rectangle spanning its start and end on the time axis, inside the
 * band (top, height) fixed at construction; other items get null and are skipped. Subclasses can
 * call the three-argument getBounds to use another band. paintItem fills the rectangle through the
 * base renderer, then outlines it in the background colour.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.flt.widget.core.timeline.TimelineWidget;
import com.drarovan.graphics.GraphicsContext;

import unnamed.LaneHost;
import unnamed.TimedObject;
import unnamed.Timebase;

/**
 * Renders timed objects (events, the loop, markers) as the span of the time axis they cover, in
 * a band of the lane from top, height high; an object without length is a few pixels wide.
 */
public class EventRenderer extends ItemRenderer {

    protected final LaneHost host;

    protected final Timebase timebase;

    private final double top;

    private final double height;

    public EventRenderer(final GraphicsContext graphics, final TimelineWidget timeline, final LaneHost host, final Timebase timebase,
            final Object area, final double top, final double height) {
        super(graphics, timeline);
        this.host = host;
        this.timebase = timebase;
        this.top = top;
        this.height = height;
    }

    @Override
    public DoubleRectangle getBounds(final Object item) {
        if (!(item instanceof TimedObject)) {
            return null;
        }
        return getBounds((TimedObject) item, top, height);
    }

    protected DoubleRectangle getBounds(final TimedObject object, final double bandTop, final double bandHeight) {
        final double x0 = timeline.timeToX(object.getStart());
        // Keeps a minimum width: the end's x, but at least scale(4) past the start, e.g. a start
        // at x 50, an end at x 51 and a scale(4) of 4 give a width of 4.
        final double x1 = Math.max(timeline.timeToX(object.getEnd()), x0 + timeline.scale(4L));
        return new DoubleRectangle(x0, bandTop, x1 - x0, bandHeight);
    }

    @Override
    public double getTime(final Object item) {
        // Non-timed items fall back to the base, which converts the left edge of getBounds; that
        // is null here, so the result is 0.0.
        return item instanceof TimedObject ? ((TimedObject) item).getStart() : super.getTime(item);
    }

    @Override
    protected void paintItem(final Object item, final DoubleRectangle bounds) {
        super.paintItem(item, bounds);
        graphics.setColor(timeline.getTheme().getBackgroundColor());
        graphics.setLineWidth(1.0);
        // The half-pixel offset and the 1-pixel shrink put a 1-pixel outline just inside the
        // filled area.
        graphics.rectangle(bounds.getX() + 0.5, bounds.getY() + 0.5, bounds.getRight() - bounds.getX() - 1.0,
            bounds.getBottom() - bounds.getY() - 1.0);
        graphics.stroke();
    }
}
