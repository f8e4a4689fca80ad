/*
 * Shows the points of one automation, supplied by subclasses through getAutomation, as a lane. The
 * curve is painted one pixel column at a time, with the points on top. Point insertion runs as one
 * undoable edit. Hit tests and rectangle selection pass each event to renderers built without
 * graphics. Drawing, hit tests and selection all read the same event list, so they agree on which
 * points exist.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.Rect;
import com.drarovan.flt.widget.core.timeline.renderer.EventHitRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.PointHitRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.RectSelector;
import com.drarovan.flt.widget.core.timeline.renderer.TimelineRenderer;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.Painter;

import java.util.Collection;
import java.util.List;

import unnamed.AutomationCurve;
import unnamed.AutomationEvent;
import unnamed.AutomationInterpolation;
import unnamed.AutomationLane;
import unnamed.AutomationParameter;
import unnamed.AutomationTarget;
import unnamed.EditContext;
import unnamed.EventEditor;
import unnamed.KeyModifiers;
import unnamed.LaneView;
import unnamed.PointRenderer;
import unnamed.SegmentRenderer;

/**
 * An automation lane of the points of one automation (getAutomation), the curve through them
 * painted with the points; the event drags edit them through an event editor: the editor's.
 */
public abstract class EventModel extends AutomationTimelineBase {

    /**
     * Margin in unscaled units, kept free above and below the curve.
     */
    private static final long MARGIN = 4L;

    public EventEditor getEditor() {
        return getEventEditor();
    }

    /**
     * The automation the lane shows.
     */
    public abstract AutomationLane getAutomation();

    @Override
    public AutomationParameter getTarget() {
        return getAutomation().getTarget();
    }

    /**
     * The lane's view: the one its automation gets (see createLaneView).
     */
    @Override
    public LaneView getLaneView() {
        return createLaneView(getAutomation());
    }

    @Override
    public LaneView createLaneView(final AutomationLane lane) {
        // Example: height 100 at scale 1 gives a view starting at y 4 and 92 high. The max keeps
        // the height at least 1 on lanes shorter than both margins.
        return new LaneView(0.0, scale(MARGIN), Math.max(1L, getHeight() - 2 * scale(MARGIN)));
    }

    /**
     * Puts points at both times (one when they are equal) with the values the curve has there.
     */
    @Override
    protected void drawCurve(final double timeStart, final double timeEnd, final EditContext context, final AutomationLane lane,
            final AutomationCurve curve, final AutomationTarget target) {
        // Both values are read before any insert, so the end value comes from the curve as it was,
        // not from a curve already changed by the start point.
        final double startValue = curve.valueAt(timeStart);
        final double endValue = curve.valueAt(timeEnd);
        // Both inserts run in one undoable edit, so a single undo removes both points.
        getEditSession().runUndoable("Insert point", () -> {
            lane.insert(timeStart, startValue);
            if (timeEnd != timeStart) {
                lane.insert(timeEnd, endValue);
            }
        });
    }

    @Override
    protected void drawPoints(final PointRenderer renderer, final double timeStart, final double timeEnd) {
        renderer.render(getAutomation());
        // The cast requires every renderer passed here to also be a SegmentRenderer; any other
        // renderer throws.
        drawSegment((SegmentRenderer) renderer, timeStart, timeEnd, false);
    }

    @Override
    protected void drawSegment(final SegmentRenderer renderer, final double timeStart, final double timeEnd, final boolean hasStartCap) {
        for (final Object event : getAutomation().getEvents()) {
            final double time = ((AutomationEvent) event).getTime();
            // Both bounds are inclusive, so a point exactly at timeStart or timeEnd is drawn.
            if (time >= timeStart && time <= timeEnd) {
                renderer.render(event);
            }
        }
    }

    @Override
    protected TimelineRenderer createRenderer(final Painter painter, final Rect margin) {
        return new TimelineRenderer((GraphicsContext) painter, this);
    }

    @Override
    protected PointHitRenderer createRendererAt(final DoublePoint pos, final double value, final AutomationTimelineBase nodeModel) {
        // A renderer with no graphics context, used only for geometry in hit tests.
        return new PointHitRenderer(new TimelineRenderer(null, this), pos, value);
    }

    @Override
    protected EventHitRenderer createEventRenderer(final DoublePoint pos, final KeyModifiers keyFlags, final TimelineRenderer baseRenderer) {
        return new EventHitRenderer(baseRenderer, pos, keyFlags);
    }

    /**
     * The curve, one pixel at a time, then the points.
     */
    @Override
    protected void paintContent(final GraphicsContext g, final double startTime, final double endTime, final LongRectangle area) {
        final List events = getAutomation().getEvents();
        g.setColor(getLaneColor());
        g.setLineWidth(scale(1L));
        // Walks every pixel column from the left edge up to and including the right edge. At each
        // one it interpolates the automation value at that column's time and converts it to y.
        for (long x = area.getX(); x <= area.getRight(); x++) {
            final double y = valueToY(AutomationInterpolation.interpolate(events, xToTime(x), getTarget(), false));
            // The first column starts the path and later columns extend it, so the curve is
            // stroked as one line.
            if (x == area.getX()) {
                g.moveTo(x, y);
            } else {
                g.lineTo(x, y);
            }
        }
        g.stroke();
        // The points are drawn after the stroke, so they sit above the curve.
        drawSegment(new TimelineRenderer(g, this), startTime, endTime, false);
    }

    /**
     * The points in the area.
     */
    @Override
    public Collection findItems(final DoubleRectangle area) {
        // Each event is offered to the selector, which keeps those that fall in the area.
        final RectSelector selector = new RectSelector(new TimelineRenderer(null, this), area);
        for (final Object event : getAutomation().getEvents()) {
            selector.render(event);
        }
        return selector.getFoundItems();
    }
}
