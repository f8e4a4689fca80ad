package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.flt.widget.core.timeline.TimelineWidget;
import com.drarovan.graphics.GraphicsContext;

import unnamed.LaneHost;
import unnamed.Timebase;

/**
 * Paints the beat grid of a lane: a line at each beat, stronger at each bar, over a background
 * unless that is turned off.
 */
public class BeatGridRenderer extends ItemRenderer {

    public BeatGridRenderer(final GraphicsContext graphics, final TimelineWidget timeline, final LaneHost host, final Timebase timebase,
            final Object area) {
        super(graphics, timeline);
    }

    /**
     * Paints the grid from start to end.
     */
    public void paintGrid(final double start, final double end) {
        if (isDrawBackground()) {
            graphics.setColor(timeline.getTheme().getBackgroundColor());
            graphics.rectangle(timeline.timeToX(start), 0.0, timeline.timeToX(end) - timeline.timeToX(start), timeline.getHeight());
            graphics.fill();
        }
        final double bar = timeline.getTimelineData().getBarLength();
        graphics.setLineWidth(1.0);
        for (double beat = Math.ceil(start); beat <= end; beat += 1.0) {
            graphics.setColor(beat % bar == 0.0 ? timeline.getTheme().getTextColor() : timeline.getTheme().getRangeColor());
            final double x = Math.floor(timeline.timeToX(beat)) + 0.5;
            graphics.moveTo(x, 0.0);
            graphics.lineTo(x, timeline.getHeight());
            graphics.stroke();
        }
    }
}
