/*
 * Shows the expression points of one bound clip as an automation lane and turns select and move
 * presses into edits of them. findClip looks up the clip each time and yields it only while it
 * belongs to the lane's edit session. Without a clip, the lane works on a fresh empty Expression
 * automation ranging -1..1. renderItems and paintLayer wrap each event in an ExpressionItem, so
 * hit tests, marquee selection and painting see the same items. Listeners added through observe
 * are grouped by lifetime until release removes them.
 */
package com.drarovan.flt.widget.core.timeline;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.drarovan.base.geom.Bounds;
import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.Rect;
import com.drarovan.flt.widget.core.timeline.interaction.ClipMoveAction;
import com.drarovan.flt.widget.core.timeline.interaction.ExpressionMarqueeDrag;
import com.drarovan.flt.widget.core.timeline.renderer.ExpressionItemRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.HitRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.HitSelectionRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.ItemRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.RectSelector;
import com.drarovan.flt.widget.core.timeline.renderer.SelectionRenderer;
import com.drarovan.flt.widget.theme.Theme;
import com.drarovan.flt.widget.theme.ThemeStyle;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.Painter;

import unnamed.AttachContext;
import unnamed.AutomationEvent;
import unnamed.AutomationLane;
import unnamed.AutomationParameter;
import unnamed.ButtonClicks;
import unnamed.Clip;
import unnamed.ClipCollector;
import unnamed.ClipEvent;
import unnamed.ColorScheme;
import unnamed.ColorSchemes;
import unnamed.DragMode;
import unnamed.EditSession;
import unnamed.EditorContext;
import unnamed.EventLayer;
import unnamed.ExpressionEvent;
import unnamed.ExpressionItem;
import unnamed.HitItem;
import unnamed.HitResult;
import unnamed.Interaction;
import unnamed.KeyModifiers;
import unnamed.LaneContext;
import unnamed.LaneMarker;
import unnamed.LaneScope;
import unnamed.MouseAction;
import unnamed.MouseButton;
import unnamed.ObjectValue;
import unnamed.PaintHint;
import unnamed.PitchSettings;
import unnamed.RenderScope;
import unnamed.Scope;
import unnamed.SelectionModel;
import unnamed.ValueListener;

/**
 * The expression lane of the clip it holds (setClip), while the document holds it: the clip's
 * expression points as an automation lane, passed to renderers as ExpressionItems. Built in
 * steps: initialize, then its settings, then complete. While attached it is in the scope of its
 * clip.
 *
 * A press with the select tool over an item is its selection action (createSelectionAction),
 * which makes its expression action (createExpressionAction: a drag of the item's value); away
 * from the items, a marquee selects them; the move tool moves the clip (createMoveAction).
 */
public abstract class ExpressionLane extends EventModel implements EventLayer {

    /**
     * The length of the content, as a fraction of the painted width.
     */
    protected double relativeLength = 1.0;

    /**
     * What the lane's passes visit: every item.
     */
    protected ClipCollector timeGrid = RenderScope.all();

    /**
     * Name of the bound clip, set together with clip. While it is null, findClip yields null
     * without consulting clip.
     */
    private String clipKey;

    /**
     * Read only through getClipForKey, which checks the edit session first.
     */
    private Clip clip;

    /**
     * Set once by complete and never cleared.
     */
    private boolean complete;

    private double contentLength;

    private PitchSettings settings;

    /**
     * Maps each lifetime to a list of two-element arrays {signal, listener}, so release can remove
     * exactly the listeners added for that lifetime.
     */
    private final Map observed = new HashMap();

    protected ExpressionLane() {
    }

    protected void initialize(final boolean editable, final LaneContext context) {
        // The context must be an EditorContext; the cast throws otherwise.
        setContext((EditorContext) context);
        setEditable(editable);
    }

    protected void applySettings(final PitchSettings laneSettings) {
        settings = laneSettings;
    }

    protected void complete() {
        complete = true;
    }

    public boolean isComplete() {
        return complete;
    }

    /**
     * Binds the lane to the clip; its name is the lane's key.
     */
    public void setClip(final Clip bound) {
        clip = bound;
        // The clip must not be null, since its name is read at once. A repaint follows because the
        // points shown change.
        clipKey = bound.getName();
        repaint();
    }

    protected String getClipKey() {
        return clipKey;
    }

    public String getPaintScopeId() {
        return clipKey;
    }

    /**
     * The clip the lane is bound to (the key is its name) while the document holds it, or null.
     */
    protected Object getClipForKey(final String key) {
        // An identity check against the lane's session. A clip removed from the document, or held
        // by another session, gives null, and the lane falls back to empty automation.
        return clip != null && clip.getAncestor(EditSession.class) == getEditSession() ? clip : null;
    }

    private Clip findClip() {
        return clipKey == null ? null : (Clip) getClipForKey(clipKey);
    }

    @Override
    public AutomationLane getAutomation() {
        final Clip clip = findClip();
        // Without a clip, each call builds a new lane, so points inserted into it are not kept
        // between calls.
        return clip == null ? new AutomationLane(new AutomationParameter("Expression", -1.0, 1.0, 0.0, true)) : clip.getExpression();
    }

    /**
     * The owner of the lane's items: its clip.
     */
    public com.drarovan.ramona.core.CoreNode getOwner() {
        // Null while no clip is bound or the clip has left the session.
        return findClip();
    }

    public boolean isSameLane(final LaneItem item) {
        // With no clip, this matches items whose owner is also null.
        return getOwner() == item.getOwner();
    }

    public String getTrackName() {
        final Clip clip = findClip();
        // An empty string when there is no clip or the clip has no track; otherwise the track's
        // type as text.
        return clip == null || clip.getTrack() == null ? "" : String.valueOf(clip.getTrack().getType());
    }

    public SelectionModel getSelection() {
        return getProject();
    }

    /**
     * The events of the points (HitItems) in the lane's selection.
     */
    @Override
    public List getSelectedEvents() {
        final List events = new ArrayList();
        // Only HitItems count; any other selected object is skipped. The result is a new list on
        // each call.
        for (final Object item : getSelection().getSelectedEvents()) {
            if (item instanceof HitItem) {
                events.add(((HitItem) item).getEvent());
            }
        }
        return events;
    }

    public EventLayer getEventLayer() {
        // Null without a clip, so callers get no layer to edit.
        return findClip() == null ? null : this;
    }

    /**
     * Writes the starts or ends of the lane's selected points.
     */
    public unnamed.EventWriter getWriter() {
        // Passed as a method reference, so the selection is read whenever the writer asks for it,
        // not when the writer is made.
        return new unnamed.EventWriter(getEventEditor(), this::getSelectedEvents);
    }

    protected boolean supportsSpread() {
        return false;
    }

    public boolean hitTestPoint(final double x, final double y) {
        // True when findItemsIn finds any item in the one-unit square at x, y.
        return !findItemsIn(new DoubleRectangle(x, y, 1.0, 1.0)).isEmpty();
    }

    public ColorScheme getColorScheme() {
        return ColorSchemes.getDefault();
    }

    public LaneMarker createMarker() {
        return null;
    }

    // ---- style ----

    public Theme getStyle() {
        return getTheme();
    }

    public ThemeStyle getLaneStyle() {
        return getTheme().getColors();
    }

    public Object getFocusedItem() {
        return getProject().eventKeyProperty().getValue();
    }

    public long getXOffset() {
        // Time 0's x position, truncated to a whole pixel.
        return (long) timeToX(0.0);
    }

    public int getWidthInPixels() {
        return (int) getWidth();
    }

    public LaneContext getLaneContext() {
        return getContext();
    }

    // ---- sizes ----

    @Override
    public long getPreferredHeight() {
        // 60 units, scaled.
        return scale(60L);
    }

    public double getPaintWidth() {
        return getWidth();
    }

    protected void setContentLength(final double length) {
        contentLength = length;
    }

    protected void setRelativeLength(final double fraction) {
        // Repaints because what is painted depends on the fraction.
        relativeLength = fraction;
        repaint();
    }

    public void setLength(final double length) {
        setContentLength(length);
    }

    protected void onWidthChanged(final double width) {
    }

    public void onSizeChanged(final PaintHint hint) {
    }

    protected void onScaleChanged(final double scale) {
    }

    @Override
    public void setBounds(final long newX, final long newY, final long newWidth, final long newHeight) {
        // Compared before super.setBounds, since afterwards getWidth already returns the new width
        // and the change could not be detected.
        final boolean widthChanged = newWidth != getWidth();
        super.setBounds(newX, newY, newWidth, newHeight);
        if (widthChanged) {
            onWidthChanged(newWidth);
        }
    }

    // ---- the scope and what the lane observes ----

    @Override
    protected void attach(final AttachContext context) {
        super.attach(context);
        // The scope is made only when a clip is found, so a lane without a clip gets no
        // onAttached.
        if (findClip() != null) {
            onAttached(new LaneScope(findClip()));
        }
    }

    @Override
    protected void onDetach() {
        // Runs before the superclass detaches. The scope is built from findClip even when it
        // returns null.
        onDetached(new LaneScope(findClip()));
        super.onDetach();
    }

    protected void onAttached(final Scope scope) {
    }

    protected void onDetached(final Scope scope) {
    }

    /**
     * What the lane's observations are tied to: the lane.
     */
    protected Object getLifetime() {
        return this;
    }

    /**
     * Repaints the lane when the signal changes, until the lifetime is released.
     */
    protected void observe(final Object lifetime, final ObjectValue signal) {
        // Any change of the signal repaints the whole lane.
        final ValueListener listener = changed -> repaint();
        // The pair is stored under its lifetime, creating that lifetime's list on first use, so
        // release can find the listener again.
        signal.addListener(listener);
        ((List) observed.computeIfAbsent(lifetime, key -> new ArrayList())).add(new Object[] { signal, listener });
    }

    protected void release(final Object lifetime) {
        // Removing the entry makes a second release of the same lifetime a no-op.
        final List entries = (List) observed.remove(lifetime);
        if (entries != null) {
            for (final Object each : entries) {
                final Object[] entry = (Object[]) each;
                ((ObjectValue) entry[0]).removeListener((ValueListener) entry[1]);
            }
        }
    }

    // ---- the items ----

    /**
     * Hands the renderer the lane's points as ExpressionItems, over the range.
     */
    protected void renderItems(final ItemRenderer renderer, final double start, final double end, final double[] range,
            final boolean selected, final boolean hovered) {
        // Every event is passed regardless of start, end and range, so filtering is left to the
        // renderer.
        for (final Object event : getAutomation().getEvents()) {
            renderer.render(new ExpressionItem((AutomationEvent) event));
        }
    }

    /**
     * The visible time range.
     */
    protected double[] getPaintRange() {
        // The times at the left and right pixel edges of the lane.
        return new double[] { xToTime(0.0), xToTime(getWidth()) };
    }

    /**
     * Paints a layer of the lane's items with the renderer.
     */
    protected void paintLayer(final LaneContext context, final ItemRenderer renderer, final String scopeId, final double start,
            final double end, final boolean selected, final ClipCollector collector) {
        for (final Object event : getAutomation().getEvents()) {
            final ExpressionItem item = new ExpressionItem((AutomationEvent) event);
            // Only items the collector accepts are painted.
            if (collector.accepts(item)) {
                renderer.render(item);
            }
        }
    }

    protected ClipCollector getTimeGrid() {
        return timeGrid;
    }

    protected ItemRenderer createOverlayRenderer(final GraphicsContext graphics, final Bounds area) {
        return null;
    }

    public Collection findItemsIn(final DoubleRectangle area) {
        // A renderer without graphics or bounds, used only to place items for the selector.
        final RectSelector selector = new RectSelector(new ExpressionItemRenderer(null, this, this, getProject(), null), area);
        // Start and end are passed as 0 because renderItems does not use them.
        renderItems(selector, 0.0, 0.0, getPaintRange(), false, false);
        return selector.getFoundItems();
    }

    @Override
    public Collection findItems(final DoubleRectangle area) {
        return findItemsIn(area);
    }

    public HitResult findHitItem(final double x, final double y, final ButtonClicks clicks, final DoubleRectangle area, final int level) {
        final HitRenderer hit = new HitRenderer(new ExpressionItemRenderer(null, this, this, getProject(), null), new DoublePoint(x, y),
            clicks);
        renderItems(hit, 0.0, 0.0, getPaintRange(), false, false);
        // Wraps null when no item is under the point.
        return new HitResult(hit.getHitItem());
    }

    // ---- the tools ----

    @Override
    protected Interaction hitTestSelection(final MouseButton button, final DoublePoint point, final KeyModifiers modifiers,
            final double start, final double end, final Painter painter, final Rect area) {
        // Treated as a single click. When no item is hit, the superclass's selection handling
        // applies.
        final MouseAction action = createSelectionAction(button, point, new ButtonClicks(modifiers, 1), start, end,
            (GraphicsContext) painter, (LongRectangle) area);
        return action != null ? (Interaction) action : super.hitTestSelection(button, point, modifiers, start, end, painter, area);
    }

    /**
     * A press with the select tool away from the points: a marquee of them.
     */
    @Override
    protected Interaction createSelectionHandle(final MouseButton button, final DoublePoint point, final KeyModifiers modifiers,
            final double start, final double end, final Painter painter, final Rect area) {
        // Only the selection button starts a marquee; other buttons go to the superclass.
        return button == MouseButton.SELECTION ? new ExpressionMarqueeDrag(this)
            : super.createSelectionHandle(button, point, modifiers, start, end, painter, area);
    }

    /**
     * The action of the item under the pointer: its expression action.
     */
    protected MouseAction createSelectionAction(final MouseButton button, final DoublePoint point, final ButtonClicks clicks,
            final double x, final double y, final GraphicsContext graphics, final Bounds bounds) {
        if (button != MouseButton.SELECTION) {
            return null;
        }
        final HitSelectionRenderer hit = new HitSelectionRenderer(new ExpressionItemRenderer(graphics, this, this, getProject(), bounds),
            point, clicks);
        renderItems(hit, x, y, getPaintRange(), false, false);
        // The expression action is made only when an item is hit.
        return hit.getHitItem() == null ? null : createExpressionAction(hit, button, point, clicks);
    }

    /**
     * A drag of the value of the item hit.
     */
    protected MouseAction createExpressionAction(final SelectionRenderer hit, final MouseButton button, final DoublePoint point,
            final ButtonClicks clicks) {
        final ExpressionItem item = (ExpressionItem) ((HitRenderer) hit).getHitItem();
        final AutomationEvent event = item.getEvent();
        // The event is passed only when it is an ExpressionEvent, otherwise null. The project's
        // whole selection and the time under the pointer go with it.
        return createExpressionDragAction(DragMode.VALUE, event instanceof ExpressionEvent ? (ExpressionEvent) event : null,
            getProject().getSelectedEvents(), point, xToTime(point.getX()));
    }

    protected MouseAction createExpressionDragAction(final DragMode mode, final ExpressionEvent event, final List selection,
            final DoublePoint point, final double time) {
        return new ExpressionValueDragAction(this, mode, event, selection, point, time);
    }

    @Override
    protected Interaction createMoveHandle(final MouseButton button, final DoublePoint point, final KeyModifiers modifiers,
            final double start, final double end, final Painter painter, final Rect area) {
        // Null when the lane has no clip, so the move tool then does nothing here.
        return (Interaction) createMoveAction(point.getX());
    }

    /**
     * Moves the lane's clip from x.
     */
    protected MouseAction createMoveAction(final double x) {
        final Clip clip = findClip();
        // The lane itself serves twice, as the lane and as the layer of the move.
        return clip == null ? null : new ClipMoveAction(this, x, getSelection(), this, clip, true);
    }

    // ---- painting ----

    @Override
    protected void paint(final GraphicsContext g, final double start, final double end, final LongRectangle area) {
        paint(g, start, end, (Bounds) area);
    }

    protected void paint(final GraphicsContext g, final double start, final double end, final Bounds area) {
        // Converts back to LongRectangle, so any Bounds passed here must be a LongRectangle or the
        // cast throws.
        super.paint(g, start, end, (LongRectangle) area);
    }

    @Override
    protected void paintContent(final GraphicsContext g, final double start, final double end, final LongRectangle area) {
        paintContent(g, start, end, (Bounds) area, false);
    }

    /**
     * Paints the curve and the points of the lane.
     */
    protected void paintContent(final GraphicsContext g, final double start, final double end, final Bounds area,
            final boolean selected) {
        // Same cast rule as paint: the area must be a LongRectangle.
        super.paintContent(g, start, end, (LongRectangle) area);
    }
}
