package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.Rect;
import com.drarovan.flt.widget.theme.Theme;
import com.drarovan.flt.widget.theme.ThemeColor;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.Painter;

import unnamed.ActionContext;
import unnamed.AutomationParameter;
import unnamed.ContextAction;
import unnamed.InputModifiers;
import unnamed.Interaction;
import unnamed.KeyModifiers;
import unnamed.LaneView;
import unnamed.MouseButton;

/**
 * A lane of the values of an automation target over time: values run up the lane's view (its
 * LaneView), from the target's minimum at the bottom to its maximum at the top.
 *
 * It answers a press with the interaction its subclasses make under these names: with the select
 * and draw tools, hitTest, which asks hitTestSelection and then createSelectionHandle (when the
 * lane accepts the mouse); with the erase tool (and the eraser), createSecondaryInteraction; with
 * the move tool, createMoveHandle. Its context menu entry is createContextMenu's.
 */
public abstract class TimelineLaneWidget extends AbstractTimelineWidget {

    private LaneView laneView;

    protected TimelineLaneWidget() {
    }

    /**
     * The target whose values the lane shows.
     */
    public abstract AutomationParameter getTarget();

    protected void setLaneView(final LaneView view, final boolean refresh) {
        laneView = view;
        if (refresh) {
            repaint();
        }
    }

    /**
     * Where the values are: the view set, else the whole lane.
     */
    public LaneView getLaneView() {
        return laneView != null ? laneView : new LaneView(0.0, 0.0, getHeight());
    }

    public double valueToY(final double value) {
        final LaneView view = getLaneView();
        return view.getTop() + (1.0 - getTarget().toNormalized(value)) * view.getHeight();
    }

    /**
     * The value at the height, kept within the target's range.
     */
    public double yToValue(final double y) {
        final LaneView view = getLaneView();
        return getTarget().clamp(getTarget().fromNormalized(1.0 - (y - view.getTop()) / view.getHeight()));
    }

    /**
     * How many grid divisions a beat has when times are quantised.
     */
    protected int getScaleFactor() {
        return (int) scale(1L);
    }

    /**
     * Pixels per beat.
     */
    public double getZoomLevel() {
        return getTimelineData().getPixelsPerBeat();
    }

    public ThemeColor getLaneColor() {
        return getTheme().getHighlightColor();
    }

    public Theme getThemeSource() {
        return getTheme();
    }

    // ---- the tools ----

    @Override
    protected Interaction createSelectInteraction(final MouseButton button, final DoublePoint point, final InputModifiers modifiers,
            final double startTime, final double endTime, final GraphicsContext graphics, final LongRectangle area) {
        return hitTest(button, point, modifiers, startTime, endTime, graphics, area);
    }

    @Override
    protected Interaction createEditInteraction(final MouseButton button, final DoublePoint point, final InputModifiers modifiers,
            final double startTime, final double endTime, final GraphicsContext graphics, final LongRectangle area) {
        return hitTest(button, point, modifiers, startTime, endTime, graphics, area);
    }

    @Override
    protected Interaction createMoveInteraction(final MouseButton button, final DoublePoint point, final InputModifiers modifiers,
            final double startTime, final double endTime, final GraphicsContext graphics, final LongRectangle area) {
        return createSecondaryInteraction(button, point, modifiers, startTime, endTime, graphics, area);
    }

    @Override
    protected Interaction createDrawInteraction(final MouseButton button, final DoublePoint point, final InputModifiers modifiers,
            final double startTime, final double endTime, final GraphicsContext graphics, final LongRectangle area) {
        return createMoveHandle(button, point, modifiers, startTime, endTime, graphics, area);
    }

    @Override
    protected ContextAction findDefaultTarget(final double x, final double y, final InputModifiers modifiers) {
        return createContextMenu(x, y, modifiers);
    }

    protected Interaction hitTest(final MouseButton button, final DoublePoint point, final KeyModifiers modifiers, final double startTime,
            final double endTime, final Painter painter, final Rect area) {
        if (!acceptsMouse(startTime, endTime, modifiers)) {
            return null;
        }
        final Interaction hit = hitTestSelection(button, point, modifiers, startTime, endTime, painter, area);
        return hit != null ? hit : createSelectionHandle(button, point, modifiers, startTime, endTime, painter, area);
    }

    protected Interaction hitTestSelection(final MouseButton button, final DoublePoint point, final KeyModifiers modifiers,
            final double startTime, final double endTime, final Painter painter, final Rect area) {
        return null;
    }

    protected Interaction createSelectionHandle(final MouseButton button, final DoublePoint point, final KeyModifiers modifiers,
            final double startTime, final double endTime, final Painter painter, final Rect area) {
        return null;
    }

    protected Interaction createSecondaryInteraction(final MouseButton button, final DoublePoint point, final KeyModifiers modifiers,
            final double startTime, final double endTime, final Painter painter, final Rect area) {
        return null;
    }

    protected Interaction createMoveHandle(final MouseButton button, final DoublePoint point, final KeyModifiers modifiers,
            final double startTime, final double endTime, final Painter painter, final Rect area) {
        return null;
    }

    /**
     * Whether presses from startTime to endTime reach the lane: while it may be edited.
     */
    protected boolean acceptsMouse(final double startTime, final double endTime, final KeyModifiers modifiers) {
        return isEditable();
    }

    /**
     * Adds the lane's entries to a menu built for the context.
     */
    protected void populateMenu(final ActionContext context) {
    }

    /**
     * The context menu entry at (x, y), or null.
     */
    protected ContextAction createContextMenu(final double x, final double y, final KeyModifiers modifiers) {
        return null;
    }
}
