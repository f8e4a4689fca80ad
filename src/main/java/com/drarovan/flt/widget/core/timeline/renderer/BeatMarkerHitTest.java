package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;

import unnamed.BeatMarker;
import unnamed.BeatMarkerHit;
import unnamed.Modifiers;

/**
 * Finds the beat marker at a point; the hit is a BeatMarkerHit, the hit beat the marker's beat on
 * the timeline.
 */
public class BeatMarkerHitTest extends RenderHitTest {

    public BeatMarkerHitTest(final BeatMarkerRenderer renderer, final DoublePoint point, final Modifiers modifiers) {
        super(renderer, point, modifiers);
    }

    @Override
    protected Object createHit(final Object item, final DoubleRectangle bounds) {
        return new BeatMarkerHit((BeatMarker) item);
    }
}
