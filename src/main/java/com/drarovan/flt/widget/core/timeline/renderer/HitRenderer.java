package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;

import unnamed.Modifiers;

/**
 * A pass that finds the item at a point: of the items whose rectangle (grown by the tolerance)
 * holds the point, the last handed to it, which is the one painted on top. getHitItem is the item,
 * getHit what the hit test makes of it (by default a RenderedItem).
 */
public class HitRenderer extends SelectionRenderer {

    protected final DoublePoint point;

    protected final Modifiers modifiers;

    private Object hitItem;

    private DoubleRectangle hitBounds;

    public HitRenderer(final ItemRenderer renderer, final DoublePoint point, final Modifiers modifiers) {
        super(renderer);
        this.point = point;
        this.modifiers = modifiers;
    }

    /**
     * How far outside its rectangle an item is still hit, in pixels.
     */
    protected double getTolerance() {
        return 2.0;
    }

    @Override
    protected void select(final Object item, final DoubleRectangle bounds) {
        final double t = getTolerance();
        if (point.getX() >= bounds.getX() - t && point.getX() <= bounds.getRight() + t && point.getY() >= bounds.getY() - t
            && point.getY() <= bounds.getBottom() + t) {
            hitItem = item;
            hitBounds = bounds;
        }
    }

    public Object getHitItem() {
        return hitItem;
    }

    public DoubleRectangle getHitBounds() {
        return hitBounds;
    }

    /**
     * The time the hit item is at.
     */
    public double getHitBeat() {
        return hitItem == null ? 0.0 : getTime(hitItem);
    }

    /**
     * How far the point is after the hit item's time, in beats.
     */
    public double getHitOffset() {
        return hitItem == null ? 0.0 : timeline.xToTime(point.getX()) - getTime(hitItem);
    }

    public Object getHit() {
        return hitItem == null ? null : createHit(hitItem, hitBounds);
    }

    protected Object createHit(final Object item, final DoubleRectangle bounds) {
        return new RenderedItem(item, bounds, getTime(item));
    }
}
