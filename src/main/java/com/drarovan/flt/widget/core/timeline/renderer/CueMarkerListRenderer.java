package com.drarovan.flt.widget.core.timeline.renderer;

import java.util.List;

import com.drarovan.base.geom.DoubleRectangle;

/**
 * Collects the cue markers that lie within an area (their position inside it).
 */
public class CueMarkerListRenderer extends RectSelector {

    public CueMarkerListRenderer(final ItemRenderer renderer, final DoubleRectangle area) {
        super(renderer, area);
    }

    @Override
    protected boolean accepts(final DoubleRectangle bounds) {
        return bounds.getX() >= area.getX() && bounds.getX() <= area.getRight();
    }

    /**
     * The markers.
     */
    @Override
    public List getItems() {
        return getFoundItems();
    }
}
