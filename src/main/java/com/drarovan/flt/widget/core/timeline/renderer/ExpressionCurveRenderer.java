/*
 * Draws expression curves as joined segments: each paintItem call draws from the previously
 * painted item's point to the current one, then stores the current item as the previous one. The
 * constructor picks one of two modes. Pitch-axis mode places ExpressionPoints at their note's
 * pitch plus 0.5 plus the point's value. Lane mode places AutomationEvents at their time and lane
 * value. Rectangles are zero-sized, so only their corner matters. Items must arrive in curve
 * order, and the previous item is never reset in this class, so it carries over between passes on
 * one instance.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.Bounds;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.flt.widget.core.timeline.PitchAxis;
import com.drarovan.flt.widget.core.timeline.TimelineLaneWidget;
import com.drarovan.flt.widget.core.timeline.TimelineWidget;
import com.drarovan.graphics.GraphicsContext;

import unnamed.AutomationEvent;
import unnamed.Clip;
import unnamed.ExpressionCurve;
import unnamed.ExpressionPoint;
import unnamed.KeyMode;
import unnamed.NoteData;
import unnamed.NoteEditor;
import unnamed.PitchMapper;
import unnamed.Project;
import unnamed.SelectionModel;
import unnamed.SpreadRenderer;

/**
 * Renders the curves of expressions: a line from each point to the next of its curve. The points
 * are placed on a pitch axis (the expressions of notes) or in a lane of values (a clip's
 * expression events).
 */
public class ExpressionCurveRenderer extends LaneRenderer {

    /**
     * Set only by the pitch-axis constructor; null in lane mode, which sends getBounds to the lane
     * branch.
     */
    private final PitchAxis axis;

    /**
     * Set only by the lane constructor; null in pitch-axis mode.
     */
    private final TimelineLaneWidget lane;

    /**
     * The last item painted, together with previousBounds; it is the start of the next segment.
     */
    private Object previous;

    private DoubleRectangle previousBounds;

    private Object hoveredItem;

    private Object activeExpression;

    private SelectionModel selection;

    private Object focus;

    public ExpressionCurveRenderer(final GraphicsContext graphics, final PitchMapper mapper, final TimelineWidget timeline,
            final PitchAxis axis, final Object view, final NoteEditor editor, final Bounds area, final boolean simple, final NoteData notes) {
        // Keeps only the axis; lane stays null, so getBounds takes the pitch branch.
        super(graphics, timeline);
        this.axis = axis;
        this.lane = null;
    }

    public ExpressionCurveRenderer(final GraphicsContext graphics, final Clip clip, final TimelineLaneWidget lane, final Object view,
            final Object owner, final Project project, final Bounds area, final boolean active, final boolean templates,
            final SpreadRenderer spread, final long xOffset, final int width, final KeyMode context) {
        // The lane widget serves as the base renderer's timeline, so time-to-x mapping uses the
        // lane.
        super(graphics, lane);
        this.axis = null;
        this.lane = lane;
    }

    public void setHoveredItem(final Object item) {
        hoveredItem = item;
    }

    public void setActiveExpression(final Object expression) {
        activeExpression = expression;
    }

    public void setSelection(final SelectionModel value) {
        selection = value;
    }

    public void setFocus(final Object value) {
        focus = value;
    }

    @Override
    public DoubleRectangle getBounds(final Object item) {
        if (axis != null && item instanceof ExpressionPoint && ((ExpressionPoint) item).getCurve() instanceof ExpressionCurve) {
            final ExpressionPoint point = (ExpressionPoint) item;
            // Adding 0.5 puts the point mid-row, since a row spans pitch to pitch + 1; e.g. note
            // 60 with value 2 maps to 62.5.
            final double pitch = ((ExpressionCurve) point.getCurve()).getNote().getPitch() + 0.5 + point.getValue();
            return new DoubleRectangle(timeline.timeToX(point.getTime()), axis.pitchToY(pitch), 0.0, 0.0);
        }
        if (lane != null && item instanceof AutomationEvent) {
            final AutomationEvent event = (AutomationEvent) item;
            return new DoubleRectangle(timeline.timeToX(event.getTime()), lane.valueToY(event.getValue()), 0.0, 0.0);
        }
        return null;
    }

    @Override
    protected void paintItem(final Object item, final DoubleRectangle bounds) {
        // Two ExpressionPoints are joined only when they share a curve; for any other items, a
        // segment is drawn whenever a previous item exists. The first point of a new curve
        // therefore draws nothing.
        final boolean sameCurve = previous instanceof ExpressionPoint && item instanceof ExpressionPoint
            ? ((ExpressionPoint) previous).getCurve() == ((ExpressionPoint) item).getCurve() : previous != null;
        if (sameCurve) {
            // A segment is highlighted when the item at its end is hovered, focused or in the
            // selection.
            final boolean marked = item == hoveredItem || item == focus || selection != null && selection.contains(item);
            graphics.setColor(marked ? timeline.getTheme().getHighlightColor() : getLineColor());
            graphics.moveTo(previousBounds.getX(), previousBounds.getY());
            graphics.lineTo(bounds.getX(), bounds.getY());
            graphics.stroke();
        }
        previous = item;
        previousBounds = bounds;
    }
}
