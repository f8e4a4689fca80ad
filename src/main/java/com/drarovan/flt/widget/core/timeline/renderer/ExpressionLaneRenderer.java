package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.Bounds;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.flt.widget.core.timeline.PitchAxis;
import com.drarovan.flt.widget.core.timeline.TimelineWidget;
import com.drarovan.graphics.GraphicsContext;

import unnamed.NoteData;
import unnamed.NoteEditor;

/**
 * Renders the lane of an expression behind its points: the rows of the notes that have points,
 * over the time each point covers to the next.
 */
public class ExpressionLaneRenderer extends ExpressionPointRenderer {

    public ExpressionLaneRenderer(final GraphicsContext graphics, final TimelineWidget timeline, final PitchAxis axis, final Object view,
            final NoteEditor editor, final Bounds area, final boolean highlighted, final NoteData notes, final long top, final int height) {
        super(graphics, timeline, axis, view, editor, area, notes);
        setHighlighted(highlighted);
        setDimmed(true);
    }

    @Override
    protected void paintItem(final Object item, final DoubleRectangle bounds) {
        graphics.setColor(getColor());
        final double y = (bounds.getY() + bounds.getBottom()) / 2;
        graphics.moveTo(bounds.getX(), y);
        graphics.lineTo(bounds.getRight(), y);
        graphics.stroke();
    }
}
