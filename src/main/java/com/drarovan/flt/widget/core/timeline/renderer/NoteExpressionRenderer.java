package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.Bounds;
import com.drarovan.flt.widget.core.timeline.TimelineLaneWidget;
import com.drarovan.graphics.GraphicsContext;

import unnamed.KeyMode;
import unnamed.Project;
import unnamed.SpreadRenderer;

/**
 * Renders the expression items of the notes of a clip's lane, over the spread shown (if any).
 */
public class NoteExpressionRenderer extends ExpressionItemRenderer {

    private final SpreadRenderer spread;

    public NoteExpressionRenderer(final GraphicsContext graphics, final TimelineLaneWidget lane, final Object view, final Object owner,
            final Project project, final Bounds area, final boolean templates, final SpreadRenderer spread, final long xOffset,
            final int width, final KeyMode context) {
        super(graphics, lane, view, project, area);
        this.spread = spread;
    }
}
