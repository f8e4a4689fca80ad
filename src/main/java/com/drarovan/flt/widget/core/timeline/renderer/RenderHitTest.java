package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoublePoint;

import unnamed.Modifiers;

/**
 * A hit test of a lane of events: the hit is what the test makes of the item found.
 */
public class RenderHitTest extends HitRenderer {

    public RenderHitTest(final ItemRenderer renderer, final DoublePoint point, final Modifiers modifiers) {
        super(renderer, point, modifiers);
    }
}
