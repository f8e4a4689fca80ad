/*
 * Splits audio events into stretch regions at their beat markers and gives each region a rectangle
 * in a fixed band. Along x a region runs from its start to its end, each added to the event's
 * start. Along y it runs from top for height. render expands an event into its regions and passes
 * each one to the inherited render, which takes its rectangle from getBounds.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import java.util.ArrayList;
import java.util.List;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.flt.widget.core.timeline.TimelineWidget;
import com.drarovan.graphics.GraphicsContext;

import unnamed.AudioEvent;
import unnamed.BeatMarker;
import unnamed.LaneHost;
import unnamed.StretchRegion;
import unnamed.Timebase;

/**
 * Renders the stretch regions of audio events in the stretch band: from each beat marker (or the
 * event's start) to the next (or the event's end). Handed an audio event, it renders each of its
 * regions.
 */
public class StretchRegionRenderer extends ItemRenderer {

    private final double top;

    private final double height;

    public StretchRegionRenderer(final GraphicsContext graphics, final TimelineWidget timeline, final LaneHost host,
            final Timebase timebase, final Object area, final int offset, final long top, final int height) {
        super(graphics, timeline);
        this.top = top;
        this.height = height;
    }

    /**
     * The stretch regions of the event, in order.
     */
    public List regionsOf(final AudioEvent event) {
        final List regions = new ArrayList();
        // Region offsets are relative to the event's start, and the first region begins at offset
        // 0.
        double start = 0.0;
        for (final Object marker : event.getBeatMarkers().getMarkers()) {
            regions.add(new StretchRegion(event, start, ((BeatMarker) marker).getBeat()));
            start = ((BeatMarker) marker).getBeat();
        }
        // The last region runs from the last marker to the event's length. An event with no
        // markers gives one region over its whole length, and n markers give n + 1 regions:
        // markers at 1 and 3 on a length of 4 give 0 to 1, 1 to 3 and 3 to 4.
        regions.add(new StretchRegion(event, start, event.getLength()));
        return regions;
    }

    @Override
    public void render(final Object item) {
        if (item instanceof AudioEvent) {
            for (final Object region : regionsOf((AudioEvent) item)) {
                super.render(region);
            }
        }
    }

    @Override
    public DoubleRectangle getBounds(final Object item) {
        if (!(item instanceof StretchRegion)) {
            return null;
        }
        final StretchRegion region = (StretchRegion) item;
        final double x0 = timeline.timeToX(region.getEvent().getStart() + region.getStart());
        final double x1 = timeline.timeToX(region.getEvent().getStart() + region.getEnd());
        return new DoubleRectangle(x0, top, x1 - x0, height);
    }

    @Override
    public double getTime(final Object item) {
        return ((StretchRegion) item).getEvent().getStart() + ((StretchRegion) item).getStart();
    }
}
