package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoubleRectangle;

/**
 * An item of a lane of values as a pass found it.
 */
public class RenderInfo extends RenderedItem {

    public RenderInfo(final Object item, final DoubleRectangle bounds, final double position) {
        super(item, bounds, position);
    }
}
