package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoublePoint;

import unnamed.Modifiers;

/**
 * A hit test of an automation lane: the item at the point.
 */
public class HitTestRenderer extends HitRenderer {

    public HitTestRenderer(final ItemRenderer renderer, final DoublePoint point, final Modifiers modifiers) {
        super(renderer, point, modifiers);
    }
}
