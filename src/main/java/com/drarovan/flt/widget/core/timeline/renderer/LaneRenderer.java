package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.flt.widget.core.timeline.TimelineWidget;
import com.drarovan.graphics.GraphicsContext;

/**
 * Renders the points of a lane of values over the items of a lane (the expressions of notes).
 */
public class LaneRenderer extends ItemRenderer {

    public LaneRenderer(final GraphicsContext graphics, final TimelineWidget timeline) {
        super(graphics, timeline);
    }
}
