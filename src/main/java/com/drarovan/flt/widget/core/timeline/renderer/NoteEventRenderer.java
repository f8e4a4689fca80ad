package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.flt.widget.core.timeline.TimelineWidget;
import com.drarovan.graphics.GraphicsContext;

import unnamed.LaneHost;
import unnamed.Timebase;

/**
 * Renders the events of a lane in its event area, over the area given.
 */
public class NoteEventRenderer extends EventRenderer {

    public NoteEventRenderer(final GraphicsContext graphics, final TimelineWidget timeline, final LaneHost host, final Timebase timebase,
            final DoubleRectangle area, final double top, final double height) {
        super(graphics, timeline, host, timebase, area, top, height);
    }
}
