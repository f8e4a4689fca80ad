package com.drarovan.flt.widget.core.timeline.renderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.ramona.core.CoreDataObject;

import unnamed.EventHandle;
import unnamed.EventModel;

/**
 * An item a pass found: the item, the rectangle it takes and the time it is at. Two are equal
 * when they hold the same item, so a pass collects each item once (selections hold the items
 * themselves). As a handle it names the item's model while the item is one.
 */
public class RenderedItem implements unnamed.RenderedItem, CoreDataObject, EventHandle {

    private final Object item;

    private final DoubleRectangle bounds;

    private final double position;

    public RenderedItem(final Object item, final DoubleRectangle bounds, final double position) {
        this.item = item;
        this.bounds = bounds;
        this.position = position;
    }

    /**
     * The items the found ones hold, in their order; other objects as they are.
     */
    public static List itemsOf(final Collection found) {
        final List items = new ArrayList();
        for (final Object item : found) {
            items.add(item instanceof unnamed.RenderedItem ? ((unnamed.RenderedItem) item).getItem() : item);
        }
        return items;
    }

    @Override
    public Object getItem() {
        return item;
    }

    public DoubleRectangle getBounds() {
        return bounds;
    }

    public double getPosition() {
        return position;
    }

    @Override
    public EventModel getModel() {
        return item instanceof EventModel ? (EventModel) item : null;
    }

    @Override
    public boolean isValid() {
        return item instanceof EventHandle && ((EventHandle) item).isValid();
    }

    @Override
    public boolean equals(final Object other) {
        return other instanceof RenderedItem && ((RenderedItem) other).item == item;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(item);
    }
}
