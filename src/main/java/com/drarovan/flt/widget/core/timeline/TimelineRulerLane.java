package com.drarovan.flt.widget.core.timeline;

import java.util.Collection;
import java.util.Collections;

import com.drarovan.base.geom.Bounds;
import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.renderer.ItemRenderer;
import com.drarovan.graphics.GraphicsContext;

import unnamed.ButtonClicks;
import unnamed.ContextAction;
import unnamed.ContextMenuBuilder;
import unnamed.ContextMenuProvider;
import unnamed.CueMarker;
import unnamed.EditorContext;
import unnamed.InputModifiers;
import unnamed.Interaction;
import unnamed.MouseAction;
import unnamed.MouseButton;
import unnamed.RulerContext;
import unnamed.TimeGrid;

/**
 * The ruler: bars and beats along the time axis, with the cue markers (and their templates)
 * painted over them by paintCueMarkers. Built in steps: initialize, then its actions, then
 * complete.
 *
 * A press with the select tool is taken, where the ruler accepts a drag, by the cue marker action
 * (createCueMarkerAction), else the default drag action, which trims (createTrimAction). Its
 * context menu entry is createMenuAction's.
 */
public class TimelineRulerLane extends AbstractTimelineWidget implements ContextMenuProvider {

    private boolean complete;

    protected TimelineRulerLane() {
    }

    protected void initialize(final RulerContext context, final boolean showOnlyTimeZoomPanel) {
        setContext((EditorContext) context);
    }

    /**
     * Adds the ruler's own actions.
     */
    protected void registerActions() {
    }

    protected void complete() {
        complete = true;
    }

    public boolean isComplete() {
        return complete;
    }

    public boolean isSelectable() {
        return true;
    }

    @Override
    public long getPreferredHeight() {
        return scale(24L);
    }

    public TimeGrid getTimeGrid() {
        return getTimeline();
    }

    /**
     * How long a press is held before it counts as held, in milliseconds.
     */
    protected long getHoldDelay() {
        return toDelay(20L);
    }

    /**
     * The milliseconds of frames of the display (60 a second).
     */
    protected long toDelay(final long frames) {
        return frames * 1000L / 60L;
    }

    // ---- the items ----

    /**
     * Hands the renderer the document's cue markers, then the templates, from start to end.
     */
    protected void paintItems(final ItemRenderer renderer, final double start, final double end) {
        for (final Object marker : getEditSession().getDocument().getCueMarkers()) {
            if (((CueMarker) marker).getStart() >= start && ((CueMarker) marker).getStart() <= end) {
                renderer.render(marker);
            }
        }
        for (final Object template : getEditSession().getDocument().getCueMarkerTemplates()) {
            renderer.render(template);
        }
    }

    /**
     * The cue markers in the area; none on a plain ruler.
     */
    public Collection findCueMarkersIn(final DoubleRectangle area) {
        return Collections.EMPTY_LIST;
    }

    @Override
    public Collection findItems(final DoubleRectangle area) {
        return findCueMarkersIn(area);
    }

    // ---- the select tool and the menu ----

    @Override
    protected Interaction createSelectInteraction(final MouseButton button, final DoublePoint point, final InputModifiers modifiers,
            final double startTime, final double endTime, final GraphicsContext graphics, final LongRectangle area) {
        final ButtonClicks clicks = new ButtonClicks(modifiers, 1);
        if (!acceptsDrag(point.getX(), point.getY(), button, modifiers.getMask(), clicks)) {
            return null;
        }
        final MouseAction action = createCueMarkerAction(button, point, clicks, startTime, endTime, graphics, area);
        return (Interaction) (action != null ? action : createDefaultDragAction(button, point, clicks, startTime, endTime, graphics, area));
    }

    protected boolean acceptsDrag(final double x, final double y, final MouseButton button, final int osMask, final ButtonClicks clicks) {
        return isEditable();
    }

    protected MouseAction createCueMarkerAction(final MouseButton button, final DoublePoint point, final ButtonClicks clicks,
            final double x, final double y, final GraphicsContext g, final Bounds bounds) {
        return null;
    }

    protected MouseAction createDefaultDragAction(final MouseButton button, final DoublePoint point, final ButtonClicks clicks,
            final double x, final double y, final GraphicsContext g, final Bounds bounds) {
        return createTrimAction(button, point, clicks, x, y, g, bounds);
    }

    protected MouseAction createTrimAction(final MouseButton button, final DoublePoint point, final ButtonClicks clicks, final double x,
            final double y, final GraphicsContext g, final Bounds bounds) {
        return null;
    }

    @Override
    protected ContextAction findDefaultTarget(final double x, final double y, final InputModifiers modifiers) {
        return createMenuAction(x, y, new ButtonClicks(modifiers, 1));
    }

    protected ContextAction createMenuAction(final double x, final double y, final ButtonClicks clicks) {
        return null;
    }

    /**
     * Adds the menu action's entry.
     */
    @Override
    public void populateContextMenu(final ContextMenuBuilder builder, final double x, final double y, final ButtonClicks clicks) {
        final ContextAction action = createMenuAction(x, y, clicks);
        if (action != null) {
            builder.addItem(action.getLabel(), () -> action.run(null));
        }
    }

    // ---- painting ----

    @Override
    protected void paintContent(final GraphicsContext g, final double startTime, final double endTime, final LongRectangle area) {
        g.setColor(getTheme().getTextColor());
        g.setLineWidth(1.0);
        final double bar = getTimelineData().getBarLength();
        for (double beat = Math.max(0.0, Math.ceil(startTime)); beat <= endTime; beat += 1.0) {
            final double x = Math.floor(timeToX(beat)) + 0.5;
            final boolean barLine = beat % bar == 0.0;
            g.moveTo(x, barLine ? 0.0 : getHeight() * 0.6);
            g.lineTo(x, getHeight());
            if (barLine) {
                g.drawText(String.valueOf((long) (beat / bar) + 1), x + 2.0, getHeight() * 0.5);
            }
        }
        g.stroke();
        paintCueMarkers(g, startTime, endTime, area);
    }

    protected void paintCueMarkers(final GraphicsContext g, final double start, final double end, final Bounds bounds) {
    }
}
