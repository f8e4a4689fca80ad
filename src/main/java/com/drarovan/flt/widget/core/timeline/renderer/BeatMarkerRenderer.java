/*
 * Places each beat marker at its audio event's start plus the marker's beat and paints it as a
 * vertical line through the lane, optionally with the beat number near the top. getBounds builds a
 * rectangle timeline.scale(4) wide, centred on that time and as tall as the timeline. paintItem
 * recovers the centre from that rectangle, so the two methods must stay in step. Lines are on by
 * default and labels off.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.flt.widget.core.timeline.TimelineWidget;
import com.drarovan.graphics.GraphicsContext;

import unnamed.AudioEvent;
import unnamed.BeatMarker;
import unnamed.LaneHost;
import unnamed.Timebase;

/**
 * Renders the beat markers of audio events: a thin line the height of the lane at the marker's
 * beat (from its event's start), with its beat as a label at the top.
 */
public class BeatMarkerRenderer extends ItemRenderer {

    private boolean drawLines = true;

    private boolean drawLabels;

    public BeatMarkerRenderer(final GraphicsContext graphics, final TimelineWidget timeline, final LaneHost host, final Timebase timebase,
            final Object area) {
        super(graphics, timeline);
    }

    public void setDrawLines(final boolean value) {
        drawLines = value;
    }

    public void setDrawLabels(final boolean value) {
        drawLabels = value;
    }

    @Override
    public DoubleRectangle getBounds(final Object item) {
        // Items that are not markers, or markers without an event, get null, which the base render
        // skips; getTime dereferences the event, so it only holds for items that pass this check.
        if (!(item instanceof BeatMarker) || ((BeatMarker) item).getEvent() == null) {
            return null;
        }
        final double x = timeline.timeToX(getTime(item));
        final double width = timeline.scale(4L);
        return new DoubleRectangle(x - width / 2, 0.0, width, timeline.getHeight());
    }

    /**
     * The marker's beat on the timeline.
     */
    @Override
    public double getTime(final Object item) {
        final BeatMarker marker = (BeatMarker) item;
        final AudioEvent event = marker.getEvent();
        return event.getStart() + marker.getBeat();
    }

    @Override
    protected void paintItem(final Object item, final DoubleRectangle bounds) {
        graphics.setColor(getColor());
        // Midpoint of the rectangle snapped to a half pixel, e.g. a rectangle from x 100.3 to
        // 104.3 gives a line at 102.5.
        final double x = Math.floor((bounds.getX() + bounds.getRight()) / 2) + 0.5;
        if (drawLines) {
            graphics.moveTo(x, bounds.getY());
            graphics.lineTo(x, bounds.getBottom());
            graphics.stroke();
        }
        if (drawLabels) {
            graphics.setFont("Smaller");
            // The label starts 2 pixels right of the line, with its baseline fixed at y 10
            // whatever the lane height.
            graphics.drawText(String.valueOf(((BeatMarker) item).getBeat()), x + 2.0, 10.0);
        }
    }
}
