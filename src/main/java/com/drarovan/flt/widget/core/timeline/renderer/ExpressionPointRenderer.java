/*
 * Maps each ExpressionPoint whose curve is an ExpressionCurve to a square of side scale(6),
 * centred at the point's time and at its note's pitch plus 0.5 plus its value on the pitch axis.
 * Any other item gets null and is not painted. ExpressionLaneRenderer reuses these rectangles and
 * paints them differently.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.Bounds;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.flt.widget.core.timeline.PitchAxis;
import com.drarovan.flt.widget.core.timeline.TimelineWidget;
import com.drarovan.graphics.GraphicsContext;

import unnamed.ExpressionCurve;
import unnamed.ExpressionPoint;
import unnamed.NoteData;
import unnamed.NoteEditor;

/**
 * Renders the expression points of notes (their transposition in semitones): a small square at
 * the point's time, at the height of the note's pitch moved by its value.
 */
public class ExpressionPointRenderer extends LaneRenderer {

    private final PitchAxis axis;

    public ExpressionPointRenderer(final GraphicsContext graphics, final TimelineWidget timeline, final PitchAxis axis, final Object view,
            final NoteEditor editor, final Bounds area, final NoteData notes) {
        super(graphics, timeline);
        this.axis = axis;
    }

    @Override
    public DoubleRectangle getBounds(final Object item) {
        if (!(item instanceof ExpressionPoint) || !(((ExpressionPoint) item).getCurve() instanceof ExpressionCurve)) {
            return null;
        }
        final ExpressionPoint point = (ExpressionPoint) item;
        // The 0.5 centres the point in its note's row; e.g. pitch 64 with value -1.5 maps to 63.0.
        final double pitch = ((ExpressionCurve) point.getCurve()).getNote().getPitch() + 0.5 + point.getValue();
        final double size = timeline.scale(6L);
        return new DoubleRectangle(timeline.timeToX(point.getTime()) - size / 2, axis.pitchToY(pitch) - size / 2, size, size);
    }

    @Override
    public double getTime(final Object item) {
        // The cast holds only for expression points, the same items getBounds accepts.
        return ((ExpressionPoint) item).getTime();
    }
}
