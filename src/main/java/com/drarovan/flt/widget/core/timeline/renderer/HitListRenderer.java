package com.drarovan.flt.widget.core.timeline.renderer;

import java.util.List;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.DoubleSize;

/**
 * Collects the items drawn in an area of a size from the origin of its graphics (an offscreen
 * pass over a rectangle moved there).
 */
public class HitListRenderer extends RectSelector {

    public HitListRenderer(final ItemRenderer renderer, final DoubleSize size) {
        super(renderer, new DoubleRectangle(0.0, 0.0, size.getWidth(), size.getHeight()));
    }

    /**
     * The items.
     */
    @Override
    public List getItems() {
        return getFoundItems();
    }
}
