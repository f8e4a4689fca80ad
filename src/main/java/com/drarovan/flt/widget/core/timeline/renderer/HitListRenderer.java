package com.drarovan.flt.widget.core.timeline.renderer;

import java.util.List;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.DoubleSize;

/**
 * Collects the items drawn in an area of a size at the top left of its graphics' surface (an
 * offscreen pass over a rectangle moved there).
 */
public class HitListRenderer extends RectSelector {

    public HitListRenderer(final ItemRenderer renderer, final DoubleSize size) {
        super(renderer, new DoubleRectangle(renderer.graphics.getClipBounds().getX(), renderer.graphics.getClipBounds().getY(),
            size.getWidth(), size.getHeight()));
    }

    /**
     * The items.
     */
    @Override
    public List getItems() {
        return getFoundItems();
    }
}
