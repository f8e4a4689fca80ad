/*
 * Hit-tests stretch regions rather than whole audio events. Each event is split into regions by
 * the renderer's regionsOf, and each region goes through the inherited hit test. A region that is
 * hit is wrapped as a StretchRegionHit.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;

import unnamed.AudioEvent;
import unnamed.Modifiers;
import unnamed.StretchRegion;
import unnamed.StretchRegionHit;

/**
 * Finds the stretch region at a point; the hit is a StretchRegionHit.
 */
public class StretchRegionHitTest extends RenderHitTest {

    public StretchRegionHitTest(final StretchRegionRenderer renderer, final DoublePoint point, final Modifiers modifiers) {
        super(renderer, point, modifiers);
    }

    @Override
    public void render(final Object item) {
        // Items other than audio events are ignored, so only regions ever reach the hit test and
        // createHit.
        if (item instanceof AudioEvent) {
            for (final Object region : ((StretchRegionRenderer) renderer).regionsOf((AudioEvent) item)) {
                super.render(region);
            }
        }
    }

    @Override
    protected Object createHit(final Object item, final DoubleRectangle bounds) {
        return new StretchRegionHit((StretchRegion) item);
    }
}
