package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.flt.widget.core.timeline.TimelineWidget;
import com.drarovan.graphics.GraphicsContext;

import unnamed.PointRenderer;
import unnamed.ResolvedColor;
import unnamed.SegmentRenderer;

/**
 * Renders the items a pass over a lane hands it: it works out the rectangle each takes in the
 * lane (getBounds, from its times through the timeline's time axis and its place in the lane)
 * and paints it there. Hit tests and selectors (SelectionRenderer) use the same rectangles and
 * paint nothing. The flags are how the items look.
 */
public class ItemRenderer implements PointRenderer, SegmentRenderer {

    protected final GraphicsContext graphics;

    protected final TimelineWidget timeline;

    private boolean hitTestOnly;

    private boolean clipToView = true;

    private boolean includeAll;

    private boolean highlighted;

    private boolean dimmed;

    private boolean selected;

    private boolean active = true;

    private boolean focused;

    private boolean drawBackground = true;

    private ResolvedColor color;

    private ResolvedColor lineColor;

    public ItemRenderer(final GraphicsContext graphics, final TimelineWidget timeline) {
        this.graphics = graphics;
        this.timeline = timeline;
    }

    public TimelineWidget getTimeline() {
        return timeline;
    }

    /**
     * The rectangle the item takes in the lane, or null for an item this renderer does not show.
     */
    public DoubleRectangle getBounds(final Object item) {
        return null;
    }

    /**
     * The time the item is at, for a hit on it.
     */
    public double getTime(final Object item) {
        final DoubleRectangle bounds = getBounds(item);
        return bounds == null ? 0.0 : timeline.xToTime(bounds.getX());
    }

    @Override
    public void render(final Object item) {
        final DoubleRectangle bounds = getBounds(item);
        if (bounds != null && !hitTestOnly && (includeAll || !clipToView || isVisible(bounds))) {
            paintItem(item, bounds);
        }
    }

    private boolean isVisible(final DoubleRectangle bounds) {
        return bounds.getRight() >= 0.0 && bounds.getX() <= timeline.getWidth();
    }

    /**
     * Paints the item in its rectangle: filled in the renderer's colour.
     */
    protected void paintItem(final Object item, final DoubleRectangle bounds) {
        graphics.setColor(getColor());
        graphics.rectangle(bounds.getX(), bounds.getY(), bounds.getRight() - bounds.getX(), bounds.getBottom() - bounds.getY());
        graphics.fill();
    }

    protected ResolvedColor getColor() {
        if (color != null) {
            return color;
        }
        final int base = selected || highlighted ? timeline.getTheme().getHighlightColor().getArgb()
            : timeline.getTheme().getTextColor().getArgb();
        return () -> dimmed || !active ? (base & 0x00FFFFFF) | 0x60000000 : base;
    }

    protected ResolvedColor getLineColor() {
        return lineColor != null ? lineColor : getColor();
    }

    public boolean isHitTestOnly() {
        return hitTestOnly;
    }

    public void setHitTestOnly(final boolean value) {
        hitTestOnly = value;
    }

    public void setClipToView(final boolean value) {
        clipToView = value;
    }

    public void setIncludeAll(final boolean value) {
        includeAll = value;
    }

    public void setHighlighted(final boolean value) {
        highlighted = value;
    }

    public void setDimmed(final boolean value) {
        dimmed = value;
    }

    public void setSelected(final boolean value) {
        selected = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setActive(final boolean value) {
        active = value;
    }

    public void setInactive(final boolean value) {
        active = !value;
    }

    public void setFocused(final boolean value) {
        focused = value;
    }

    public void setDrawBackground(final boolean value) {
        drawBackground = value;
    }

    public boolean isDrawBackground() {
        return drawBackground;
    }

    public void setColor(final ResolvedColor value) {
        color = value;
    }

    public void setLineColor(final ResolvedColor value) {
        lineColor = value;
    }
}
