package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoubleRectangle;

/**
 * Collects the expression points in a rectangle.
 */
public class ExpressionRectSelector extends RectSelector {

    public ExpressionRectSelector(final ExpressionPointRenderer renderer, final DoubleRectangle area) {
        super(renderer, area);
    }
}
