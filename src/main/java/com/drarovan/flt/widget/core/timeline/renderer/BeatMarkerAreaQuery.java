package com.drarovan.flt.widget.core.timeline.renderer;

import java.util.List;

import com.drarovan.base.geom.DoubleRectangle;

/**
 * Collects the beat markers in an area.
 */
public class BeatMarkerAreaQuery extends RectSelector {

    public BeatMarkerAreaQuery(final BeatMarkerRenderer renderer, final DoubleRectangle area) {
        super(renderer, area);
    }

    /**
     * The markers.
     */
    public List getHits() {
        return getFoundItems();
    }
}
