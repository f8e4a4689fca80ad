package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoubleRectangle;

/**
 * An expression point as a pass found it.
 */
public class ExpressionRenderInfo extends RenderInfo {

    public ExpressionRenderInfo(final Object item, final DoubleRectangle bounds, final double position) {
        super(item, bounds, position);
    }
}
