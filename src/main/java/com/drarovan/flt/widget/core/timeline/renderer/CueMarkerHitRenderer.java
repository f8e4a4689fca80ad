package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoublePoint;

import unnamed.ButtonClicks;

/**
 * Finds the cue marker (or template) at a point.
 */
public class CueMarkerHitRenderer extends HitRenderer {

    public CueMarkerHitRenderer(final ItemRenderer renderer, final DoublePoint point, final ButtonClicks clicks) {
        super(renderer, point, clicks);
    }
}
