package com.drarovan.flt.widget.core.timeline.renderer;

import java.util.ArrayList;
import java.util.List;

import com.drarovan.base.geom.DoubleRectangle;

/**
 * Collects the cue markers that lie within an area (their position inside it).
 */
public class CueMarkerListRenderer extends RectSelector {

    private final DoubleRectangle area;

    public CueMarkerListRenderer(final ItemRenderer renderer, final DoubleRectangle area) {
        super(renderer, area);
        this.area = area;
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
        final List markers = new ArrayList();
        for (final Object found : super.getItems()) {
            markers.add(((RenderedItem) found).getItem());
        }
        return markers;
    }
}
