/*
 * A HitRenderer that takes button clicks as its modifiers and adds no behaviour, so hits follow
 * HitRenderer's tolerance and its rule that the last item painted wins.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoublePoint;

import unnamed.ButtonClicks;

/**
 * Finds the item a click selects.
 */
public class HitSelectionRenderer extends HitRenderer {

    public HitSelectionRenderer(final ItemRenderer renderer, final DoublePoint point, final ButtonClicks clicks) {
        super(renderer, point, clicks);
    }
}
