/*
 * Hit test for clip events. Items other than ClipEvent get no rectangle, so only clips can be hit,
 * and a hit is wrapped in an EventItem from which its placement is read.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;

import unnamed.ClipEvent;
import unnamed.EventItem;
import unnamed.EventPlacement;
import unnamed.Modifiers;

/**
 * Finds the event at a point; the hit is an EventItem, and the hit beat the event's start.
 */
public class EventHitTest extends RenderHitTest {

    public EventHitTest(final ItemRenderer renderer, final DoublePoint point, final Modifiers modifiers) {
        super(renderer, point, modifiers);
    }

    @Override
    public DoubleRectangle getBounds(final Object item) {
        // Returning null for other items keeps them out of the hit search entirely.
        return item instanceof ClipEvent ? super.getBounds(item) : null;
    }

    @Override
    protected Object createHit(final Object item, final DoubleRectangle bounds) {
        return new EventItem((ClipEvent) item);
    }

    public EventPlacement getHitPlacement() {
        // Checks the hit item first because getHit returns null when nothing was hit, and the cast
        // would then fail.
        return getHitItem() == null ? null : ((EventItem) getHit()).getPlacement();
    }
}
