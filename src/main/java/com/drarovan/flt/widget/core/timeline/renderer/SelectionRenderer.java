package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoubleRectangle;

/**
 * A pass that finds items rather than painting them: it takes the rectangles of the renderer it
 * wraps and hands each item with its rectangle to select.
 */
public class SelectionRenderer extends ItemRenderer {

    protected final ItemRenderer renderer;

    public SelectionRenderer(final ItemRenderer renderer) {
        super(renderer.graphics, renderer.timeline);
        this.renderer = renderer;
        setHitTestOnly(true);
    }

    @Override
    public DoubleRectangle getBounds(final Object item) {
        return renderer.getBounds(item);
    }

    @Override
    public double getTime(final Object item) {
        return renderer.getTime(item);
    }

    @Override
    public void render(final Object item) {
        final DoubleRectangle bounds = getBounds(item);
        if (bounds != null) {
            select(item, bounds);
        }
    }

    /**
     * Takes the item found in its rectangle, or not.
     */
    protected void select(final Object item, final DoubleRectangle bounds) {
    }

    /**
     * Whether two rectangles overlap; an empty (zero-width) one overlaps where it lies.
     */
    protected static boolean intersects(final DoubleRectangle a, final DoubleRectangle b) {
        return a.getX() <= b.getRight() && b.getX() <= a.getRight() && a.getY() <= b.getBottom() && b.getY() <= a.getBottom();
    }
}
