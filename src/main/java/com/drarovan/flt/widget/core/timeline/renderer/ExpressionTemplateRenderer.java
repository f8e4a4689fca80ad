/*
 * Outlines the squares of ExpressionItemRenderer instead of filling them, in the line colour,
 * which falls back to the renderer colour when none is set. The selected flag passed in feeds that
 * colour.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.Bounds;
import com.drarovan.flt.widget.core.timeline.TimelineLaneWidget;
import com.drarovan.graphics.GraphicsContext;

import unnamed.Project;
import unnamed.SpreadRenderer;

/**
 * Renders the expression items of a clip's lane as templates, outlined in the line colour.
 */
public class ExpressionTemplateRenderer extends ExpressionItemRenderer {

    public ExpressionTemplateRenderer(final GraphicsContext graphics, final TimelineLaneWidget lane, final Object view, final Object owner,
            final Project project, final Bounds area, final boolean selected, final SpreadRenderer spread, final long xOffset,
            final int width) {
        super(graphics, lane, view, project, area);
        // Selected switches the base colour to the theme highlight unless a colour was set
        // explicitly.
        setSelected(selected);
    }

    @Override
    protected void paintItem(final Object item, final com.drarovan.base.geom.DoubleRectangle bounds) {
        graphics.setColor(getLineColor());
        // Half-pixel inset and 1-pixel shrink, e.g. a 6×6 square at 197, 37 is outlined at 197.5,
        // 37.5 with size 5×5.
        graphics.rectangle(bounds.getX() + 0.5, bounds.getY() + 0.5, bounds.getRight() - bounds.getX() - 1.0,
            bounds.getBottom() - bounds.getY() - 1.0);
        graphics.stroke();
    }
}
