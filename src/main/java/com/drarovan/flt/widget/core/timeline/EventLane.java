package com.drarovan.flt.widget.core.timeline;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.IntRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.interaction.DelegatingDrag;
import com.drarovan.flt.widget.core.timeline.interaction.DragHandler;
import com.drarovan.flt.widget.core.timeline.renderer.BeatGridRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.BeatMarkerRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.EventHitTest;
import com.drarovan.flt.widget.core.timeline.renderer.EventRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.ItemRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.NoteEventRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.RectSelector;
import com.drarovan.flt.widget.core.timeline.renderer.RenderHitTest;
import com.drarovan.graphics.Graphics;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.TranslatedGraphicsContext;

import unnamed.Arrangement;
import unnamed.AudioEvent;
import unnamed.ContextAction;
import unnamed.DragPressHandler;
import unnamed.EditorContext;
import unnamed.EventItem;
import unnamed.EventSource;
import unnamed.InputModifiers;
import unnamed.Interaction;
import unnamed.LaneView;
import unnamed.MouseButton;
import unnamed.MouseDrag;
import unnamed.PressHandler;
import unnamed.TimelineContent;
import unnamed.Timebase;
import unnamed.TrackLane;

/**
 * A lane of the document's audio events: a marker area at the top, the events below it in the
 * event area, and a stretch band at the bottom; the beat grid and beat markers painted over them
 * by its subclasses. Built in steps: initLane, its set-up, then completeInit.
 *
 * A press with the select tool makes a press handler (createPressHandler) that starts the drag
 * startDrag finds: the drag of what is under the pointer (createDrag: near an event's start or end
 * a stretch, where the lane can stretch), else an insert drag (createInsertDrag), else an area
 * drag (createAreaDrag). Its context menu entry is getContextAction's.
 */
public class EventLane extends AbstractTimelineWidget {

    private TimelineContent content;

    private boolean maximized;

    private boolean initializing;

    private boolean complete;

    protected EventLane() {
    }

    protected void initLane(final boolean isMaximized, final TimelineContent laneContent) {
        maximized = isMaximized;
        content = laneContent;
        setContext((EditorContext) laneContent);
        initializing = true;
    }

    /**
     * Sets the lane up after initLane.
     */
    protected void setupLane() {
    }

    protected void completeInit() {
        complete = initializing;
    }

    /**
     * Whether the lane was built through all its steps.
     */
    public boolean getInitState() {
        return complete;
    }

    public boolean isMaximized() {
        return maximized;
    }

    public TimelineContent getContent() {
        return content;
    }

    public Timebase getTimebase() {
        return getProject();
    }

    public Arrangement getDocument() {
        return getEditSession().getDocument();
    }

    /**
     * Where the events come from: the project's selection of them.
     */
    public EventSource getEventSource() {
        return getProject();
    }

    /**
     * The lane's view of its events, from the timeline's start, over the event area.
     */
    public LaneView createView(final boolean alwaysRun, final boolean cvMeter) {
        return new LaneView(0.0, getMarkerAreaHeight(), getEventAreaHeight());
    }

    // ---- the areas ----

    protected int getMinimumHeight() {
        return (int) scale(40L);
    }

    @Override
    public long getPreferredHeight() {
        return Math.max(getMinimumHeight(), scale(72L));
    }

    public long getLaneHeight() {
        return getHeight();
    }

    public long getMarkerAreaHeight() {
        return scale(14L);
    }

    public long getEventAreaHeight() {
        return Math.max(0L, getLaneHeight() - getMarkerAreaHeight());
    }

    /**
     * How high an event must be for its beat markers and stretch regions to be dragged.
     */
    protected long getMinimumStretchHeight() {
        return scale(20L);
    }

    /**
     * Whether beats of events are counted from their placement rather than their position.
     */
    protected boolean isPlacementRelative() {
        return false;
    }

    protected boolean showsBeatMarkers() {
        return false;
    }

    protected boolean canStretch() {
        return false;
    }

    /**
     * Whether the keys ask to stretch the event pressed on: Alt.
     */
    protected boolean isStretchModifier(final InputModifiers modifiers) {
        return modifiers.isAlt();
    }

    protected boolean isCreateGesture(final InputModifiers modifiers) {
        return modifiers.isCtrl();
    }

    /**
     * The environment of the lane: its editor (whose preferences are the windowing system's).
     */
    public TimelineSettings getEnvironment() {
        return getSettings();
    }

    /**
     * Brings the beat markers shown up to date.
     */
    protected void refreshMarkers() {
    }

    public boolean canReuse(final TimelineLane other) {
        return other.getClass() == getClass();
    }

    // ---- the items ----

    /**
     * Hands the renderer the audio events of the document from start to end, then their beat
     * markers; a beat grid renderer paints the grid first.
     */
    protected void renderContent(final TimelineContent lane, final ItemRenderer renderer, final double start, final double end) {
        if (renderer instanceof BeatGridRenderer) {
            ((BeatGridRenderer) renderer).paintGrid(start, end);
        }
        for (final Object event : getAudioEvents(start, end)) {
            renderer.render(event);
            for (final Object marker : ((AudioEvent) event).getBeatMarkers().getMarkers()) {
                renderer.render(marker);
            }
        }
    }

    /**
     * Hands the renderer the audio events the source holds from start to end.
     */
    protected void renderEvents(final ItemRenderer renderer, final double start, final double end, final EventSource source,
            final boolean selected, final boolean hovered) {
        for (final Object event : getAudioEvents(start, end)) {
            renderer.render(event);
        }
    }

    private List getAudioEvents(final double start, final double end) {
        final List events = new ArrayList();
        for (final Object lane : getDocument().getLanes()) {
            for (final Object event : ((TrackLane) lane).getEvents(start, end)) {
                if (event instanceof AudioEvent) {
                    events.add(event);
                }
            }
        }
        return events;
    }

    /**
     * The events in the area.
     */
    public Collection getItemsInArea(final DoubleRectangle area) {
        final RectSelector selector = new RectSelector(new EventRenderer(null, this, null, getTimebase(), null, getMarkerAreaHeight(),
            getEventAreaHeight()), area);
        renderEvents(selector, xToTime(area.getX()), xToTime(area.getRight()), getEventSource(), false, false);
        return selector.getFoundItems();
    }

    @Override
    public Collection findItems(final DoubleRectangle area) {
        return getItemsInArea(area);
    }

    // ---- the select tool ----

    @Override
    protected Interaction createSelectInteraction(final MouseButton button, final DoublePoint point, final InputModifiers modifiers,
            final double startTime, final double endTime, final GraphicsContext graphics, final LongRectangle area) {
        final PressHandler handler = createPressHandler(point.getX(), point.getY(), modifiers, area.toDoubleRectangle(), 1);
        return handler == null ? null : handler.getInteraction();
    }

    public PressHandler createPressHandler(final double x, final double y, final InputModifiers modifiers, final DoubleRectangle area,
            final int clicks) {
        final MouseDrag drag = startDrag(MouseButton.SELECTION, x, y, modifiers, clicks);
        return drag == null ? null : new DragPressHandler(this, drag, x, y, modifiers);
    }

    /**
     * The drag a press starts: that of what is under the pointer, else an insert drag, else an
     * area drag.
     */
    public MouseDrag startDrag(final MouseButton button, final double x, final double y, final InputModifiers modifiers, final int clicks) {
        final LongRectangle area = getVisibleArea();
        final DoublePoint point = new DoublePoint(x, y);
        final double start = xToBeat(area.getX());
        final double end = xToBeat(area.getRight());
        final Graphics graphics = new TranslatedGraphicsContext(getWindow().getGraphics(), -area.getX(), -area.getY(), true);
        try {
            MouseDrag drag = createDrag(button, point, modifiers, start, end, graphics, area);
            if (drag == null) {
                drag = createInsertDrag(button, point, modifiers, start, end, graphics, area);
            }
            if (drag == null) {
                drag = createAreaDrag(graphics, area, point, modifiers, start, end);
            }
            return drag;
        } finally {
            graphics.dispose();
        }
    }

    /**
     * The drag of the event under the pointer: near its start or end, where the lane can stretch,
     * a stretch of it.
     */
    protected MouseDrag createDrag(final MouseButton button, final DoublePoint point, final InputModifiers modifiers, final double start,
            final double end, final Graphics graphics, final IntRectangle area) {
        if (button != MouseButton.SELECTION || !canStretch()) {
            return null;
        }
        final EventHitTest hit = new EventHitTest(new NoteEventRenderer(graphics, this, null, getTimebase(),
            ((LongRectangle) area).toDoubleRectangle(), getMarkerAreaHeight(), getEventAreaHeight()), point, modifiers);
        renderEvents(hit, start, end, getEventSource(), false, false);
        final EventItem item = (EventItem) hit.getHit();
        if (item == null || item.isReadOnly()) {
            return null;
        }
        final DoubleRectangle bounds = hit.getHitBounds();
        final double edge = Math.min(getEdgeHandleSize(), (bounds.getRight() - bounds.getX()) / 3.0);
        DragHandler handler = null;
        if (point.getX() <= bounds.getX() + edge) {
            handler = createStartStretch(point, modifiers, hit);
        } else if (point.getX() >= bounds.getRight() - edge) {
            handler = createEndStretch(point, modifiers, hit);
        }
        return handler == null ? null : new DelegatingDrag(handler, item, Collections.singletonList(item), getTimebase());
    }

    protected DragHandler createStartStretch(final DoublePoint point, final InputModifiers modifiers, final RenderHitTest hit) {
        return null;
    }

    protected DragHandler createEndStretch(final DoublePoint point, final InputModifiers modifiers, final RenderHitTest hit) {
        return null;
    }

    protected MouseDrag createInsertDrag(final MouseButton button, final DoublePoint point, final InputModifiers modifiers,
            final double start, final double end, final Graphics graphics, final IntRectangle area) {
        return null;
    }

    protected MouseDrag createAreaDrag(final Graphics graphics, final IntRectangle area, final DoublePoint point,
            final InputModifiers modifiers, final double start, final double end) {
        return null;
    }

    @Override
    protected ContextAction findDefaultTarget(final double x, final double y, final InputModifiers modifiers) {
        return getContextAction(x, y, modifiers);
    }

    protected ContextAction getContextAction(final double x, final double y, final InputModifiers modifiers) {
        return null;
    }

    // ---- painting ----

    @Override
    protected void paintContent(final GraphicsContext g, final double startTime, final double endTime, final LongRectangle area) {
        final Graphics graphics = new TranslatedGraphicsContext(g, 0.0, 0.0, false);
        paint(graphics, startTime, endTime, area, false);
        paintOverlay(graphics, startTime, endTime, area);
        graphics.dispose();
    }

    /**
     * Paints the events of the lane, below what subclasses paint.
     */
    protected void paint(final Graphics graphics, final double startTime, final double endTime, final IntRectangle area,
            final boolean drawFocus) {
        final EventRenderer events = new EventRenderer(graphics, this, null, getTimebase(), area, getMarkerAreaHeight(),
            getEventAreaHeight());
        events.setFocused(drawFocus);
        events.setDimmed(true);
        renderEvents(events, startTime, endTime, getEventSource(), false, false);
    }

    protected void paintOverlay(final Graphics graphics, final double startTime, final double endTime, final IntRectangle area) {
    }
}
