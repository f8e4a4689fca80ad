package com.drarovan.flt.widget.core.timeline.renderer;

import java.util.ArrayList;
import java.util.List;

import com.drarovan.base.geom.DoubleRectangle;

/**
 * A pass that collects the items whose rectangles overlap an area, each once, as RenderedItems
 * in the order they were handed to it.
 */
public class RectSelector extends SelectionRenderer {

    protected final DoubleRectangle area;

    private final List items = new ArrayList();

    public RectSelector(final ItemRenderer renderer, final DoubleRectangle area) {
        super(renderer);
        this.area = area;
    }

    @Override
    protected void select(final Object item, final DoubleRectangle bounds) {
        final RenderedItem found = new RenderedItem(item, bounds, getTime(item));
        if (accepts(bounds) && !items.contains(found)) {
            items.add(found);
        }
    }

    /**
     * Whether an item with the rectangle is taken: when it overlaps the area.
     */
    protected boolean accepts(final DoubleRectangle bounds) {
        return intersects(area, bounds);
    }

    public List getItems() {
        return items;
    }

    /**
     * The items themselves, not the RenderedItems that hold them.
     */
    public List getFoundItems() {
        return RenderedItem.itemsOf(items);
    }
}
