package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.ramona.core.CoreDataObject;

import unnamed.AttachContext;
import unnamed.EditSession;
import unnamed.EditorContext;
import unnamed.EventEditor;
import unnamed.Interaction;
import unnamed.InteractionManager;
import unnamed.ListenerHost;
import unnamed.Modifiers;
import unnamed.ObjectModel;
import unnamed.ParameterSource;
import unnamed.Project;
import unnamed.TimeMap;
import unnamed.TimeRange;
import unnamed.TimelineAnchor;
import unnamed.TimelineData;
import unnamed.Widget;

/**
 * A widget that shows the timeline: x runs along the time axis of its TimelineData (beats), which
 * the TimelineSettings ancestor (the timeline editor) shares with its lanes. It converts between
 * time and x, snaps times to the grid, and reaches the editor's document, selection, tool and
 * editors. Its many names for one conversion (xToTime, xToBeat, timeAtX, toTime, xToPosition,
 * localXToTime, toPaintCoordinate; snapTime, snapBeat, snap, quantize) are the ones its lanes
 * call.
 */
public abstract class TimelineWidget extends Widget implements TimelineLane {

    private static final TimelineData DETACHED = new TimelineData();

    private TimelineData data;

    private boolean editable = true;

    private TimelineAnchor anchor;

    private EditorContext context;

    private ListenerHost listenerHost;

    // ---- the editor and its data ----

    /**
     * The timeline editor the widget is in, or null.
     */
    public TimelineSettings getSettings() {
        return (TimelineSettings) findAncestor(TimelineSettings.class);
    }

    /**
     * The context the widget was made for, else its editor.
     */
    public EditorContext getContext() {
        return context != null ? context : getSettings();
    }

    protected void setContext(final EditorContext newContext) {
        context = newContext;
    }

    protected void setTimelineData(final TimelineData newData) {
        data = newData;
        repaint();
    }

    /**
     * The time axis: the one set, else the editor's.
     */
    public TimelineData getTimelineData() {
        if (data != null) {
            return data;
        }
        final EditorContext c = getContext();
        return c != null ? c.getTimelineData() : DETACHED;
    }

    public TimelineData getTimelineModel() {
        return getTimelineData();
    }

    protected void releaseTimelineData(final TimelineData released) {
        if (data == released) {
            data = null;
        }
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(final boolean value) {
        editable = value;
    }

    public void setAnchor(final TimelineAnchor newAnchor) {
        anchor = newAnchor;
    }

    public Project getProject() {
        return getContext().getProject();
    }

    public ObjectModel getObjectModel() {
        return getProject();
    }

    /**
     * The project: its model is the document.
     */
    public Project getRootNode() {
        return getProject();
    }

    public EditSession getEditSession() {
        return getProject().getSession();
    }

    /**
     * The document's timeline: its loop ranges and its active range.
     */
    public unnamed.TimeGrid getTimeline() {
        return getEditSession().getDocument().getTimeline();
    }

    public ParameterSource getParameterSource() {
        return getContext().getTool();
    }

    public EventEditor getEventEditor() {
        return getContext().getEventEditor();
    }

    public GridOverlay getGridOverlay() {
        return getContext().getGridOverlay();
    }

    public TimelineSettings getViewController() {
        return (TimelineSettings) getContext();
    }

    /**
     * The bars of the timeline.
     */
    public TimeMap getTimeMap() {
        return new TimeMap(getTimelineData().getBarLength());
    }

    @Override
    public Object getKind() {
        return getClass();
    }

    // ---- attaching ----

    @Override
    protected void attach(final AttachContext attachContext) {
        super.attach(attachContext);
        repaint();
        listenerHost = getSettings();
        if (listenerHost != null) {
            attachListener(listenerHost);
        }
    }

    @Override
    protected void onDetach() {
        if (listenerHost != null) {
            detachListener(listenerHost);
            listenerHost = null;
        }
        onDeactivate();
        super.onDetach();
    }

    /**
     * Starts listening to the host while attached.
     */
    protected void attachListener(final ListenerHost host) {
    }

    protected void detachListener(final ListenerHost host) {
    }

    /**
     * The widget leaves the editor.
     */
    protected void onDeactivate() {
    }

    /**
     * Whether presses in the widget select what they hit.
     */
    protected boolean allowsSelection() {
        return false;
    }

    // ---- time and x ----

    public double timeToX(final double time) {
        return getTimelineData().timeToX(time);
    }

    public double xToTime(final double x) {
        return getTimelineData().xToTime(x);
    }

    public double xToTime(final DoublePoint point) {
        return xToTime(point.getX());
    }

    public double xToBeat(final double x) {
        return xToTime(x);
    }

    public double timeAtX(final double x) {
        return xToTime(x);
    }

    public double toTime(final double x) {
        return xToTime(x);
    }

    public double xToPosition(final double x) {
        return xToTime(x);
    }

    public double localXToTime(final double x) {
        return xToTime(x);
    }

    public double toPaintCoordinate(final double x) {
        return xToTime(x);
    }

    /**
     * The time at the right edge.
     */
    public double getDuration() {
        return xToTime(getWidth());
    }

    // ---- snapping ----

    public double getGridStep() {
        return getTimelineData().getGridStep();
    }

    /**
     * The time rounded to the nearest grid line, unless the keys turn snapping off; snapBeat,
     * snap and quantize are other names for it.
     */
    public double snapTime(final double time, final Modifiers modifiers) {
        if (modifiers != null && modifiers.isSnapOff()) {
            return time;
        }
        final double step = getGridStep();
        return Math.rint(time / step) * step;
    }

    public double snapBeat(final double beat, final Modifiers modifiers) {
        return snapTime(beat, modifiers);
    }

    public double snap(final double time, final Modifiers modifiers) {
        return snapTime(time, modifiers);
    }

    public double quantize(final double time, final Modifiers modifiers) {
        return snapTime(time, modifiers);
    }

    // ---- state the lanes read ----

    /**
     * The play position.
     */
    public double getCursorTime() {
        return getContext().getPlaybackController().getPosition();
    }

    /**
     * The size factor of the user interface (see Widget: one).
     */
    public double getScale() {
        return 1.0;
    }

    public double getUiScale() {
        return getScale();
    }


    public int getEdgeHandleSize() {
        return (int) scale(6L);
    }

    /**
     * How far outside the painted area items are still painted, in pixels.
     */
    protected double getPaintMargin() {
        return scale(8L);
    }

    /**
     * The start and end of the timeline's active range; zero when there is none.
     */
    public double getRangeStart() {
        final TimeRange range = getTimeline().getActiveRange();
        return range == null ? 0.0 : range.getStart();
    }

    public double getRangeEnd() {
        final TimeRange range = getTimeline().getActiveRange();
        return range == null ? 0.0 : range.getEnd();
    }

    /**
     * Whether an interaction this widget owns is running.
     */
    public boolean isDragging() {
        final InteractionManager manager = getInteractionManager();
        final Interaction active = manager == null ? null : manager.getActiveInteraction();
        return active != null && active.getOwner() == this;
    }

    /**
     * Erases what the object holds at the time: by default the object itself, when it is an
     * event of a lane.
     */
    public void eraseAt(final CoreDataObject object, final double time) {
    }

    // ---- painting ----

    @Override
    protected void paint(final GraphicsContext g) {
        final LongRectangle area = g.getClipBounds();
        paint(g, xToTime(area.getX()), xToTime(area.getRight()), area);
    }

    /**
     * Paints the part of the timeline from startTime to endTime, which the area shows.
     */
    protected void paint(final GraphicsContext g, final double startTime, final double endTime, final LongRectangle area) {
        final GridOverlay overlay = getGridOverlay();
        if (overlay != null && overlay.isVisible() && overlay.getStep() > 0.0) {
            g.setColor(getTheme().getTextColor());
            g.setLineWidth(1.0);
            for (double t = Math.ceil(startTime / overlay.getStep()) * overlay.getStep(); t <= endTime; t += overlay.getStep()) {
                g.moveTo(Math.floor(timeToX(t)) + 0.5, area.getY());
                g.lineTo(Math.floor(timeToX(t)) + 0.5, area.getY() + area.getHeight());
            }
            g.stroke();
        }
    }

    @Override
    protected boolean isClipped() {
        return true;
    }
}
