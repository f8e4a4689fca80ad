package com.drarovan.flt.widget.core.timeline;

import java.util.Collection;

import com.drarovan.base.geom.Bounds;
import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.Rect;
import com.drarovan.base.geom.SelectionShape;
import com.drarovan.base.geom.SizeLimits;
import com.drarovan.flt.widget.core.timeline.interaction.MarqueeSelectDragAction;
import com.drarovan.flt.widget.core.timeline.renderer.ExpressionRenderInfo;
import com.drarovan.flt.widget.core.timeline.renderer.HitRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.ItemRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.LaneRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.NoteHitFinder;
import com.drarovan.flt.widget.theme.ThemeStyle;
import com.drarovan.graphics.GraphicsContext;

import unnamed.AttachContext;
import unnamed.AxisLabeler;
import unnamed.ClipCollector;
import unnamed.ContextAction;
import unnamed.DragAction;
import unnamed.EditorContext;
import unnamed.GridStyle;
import unnamed.GridStyles;
import unnamed.InputModifiers;
import unnamed.Interaction;
import unnamed.LaneItem;
import unnamed.LaneTarget;
import unnamed.Modifiers;
import unnamed.MouseButton;
import unnamed.NoteEditor;
import unnamed.PointerEvent;
import unnamed.RenderScope;
import unnamed.RenderedItem;
import unnamed.Snapper;
import unnamed.StyleSelector;
import unnamed.TimelineItem;
import unnamed.ValueRange;
import unnamed.ValueScale;
import unnamed.Viewport;
import unnamed.WidgetParent;

/**
 * A lane of items over time with a vertical value axis (a piano roll's pitches): its content is
 * baseRowHeight high at scale 1, its pitch scale times that when zoomed; values map to y through
 * the subclass (valueToScreen, screenToValue). Its items, notes, and the expression points of a
 * lane of them, are handed to renderers by visitNotes and visitLane. Bound to an editor context
 * with bind; editingEnabled tells whether its items may be edited.
 *
 * A press with the select tool makes the primary drag (createPrimaryDrag: an expression point's
 * item drag, when expressions are edited) or, where the lane accepts one, a rubber band
 * (createRubberBandDrag); the draw tool the secondary drag (createSecondaryDrag); the move tool
 * the value drag (createValueDrag) of the item pressed, which becomes the focused one. The
 * pointer over it in the select tool is its hover (onHover); its context menu entry is
 * getContextAction's.
 */
public abstract class ValueTimelineLayer extends AbstractTimelineWidget implements AxisLayer {

    /**
     * The height of the content at scale 1.
     */
    protected double baseRowHeight;

    /**
     * Whether the items may be edited.
     */
    protected boolean editingEnabled;

    private double contentHeight;

    private double pitchScale = 1.0;

    private boolean selectable;

    private boolean manuallyScrolled;

    private double scrollTop;

    private int[] scrollRange = new int[4];

    private TimelineItem focusedItem;

    private Object hoveredItem;

    private Object activeExpression;

    private final LaneLayout laneLayout = new LaneLayout();

    /**
     * The rows of the lane: their height, and the layer each lane item was last laid out in.
     */
    public final class LaneLayout {

        private String layer;

        /**
         * The height of a row: one unit of value.
         */
        public double getRowHeight() {
            return getUnitSize();
        }

        public void paint(final LaneTarget target, final String layerId, final double absJustify, final double relJustify) {
            layer = layerId;
        }

        public String getLayer() {
            return layer;
        }
    }

    protected ValueTimelineLayer() {
    }

    /**
     * Binds the layer to the editor context; selectable tells whether its items can be selected.
     */
    protected void bind(final EditorContext context, final boolean isSelectable) {
        setContext(context);
        selectable = isSelectable;
        editingEnabled = true;
    }

    public boolean isSelectable() {
        return selectable;
    }

    /**
     * The editor the layer's settings are kept in.
     */
    public TimelineSettings getEditorSettings() {
        return (TimelineSettings) getContext();
    }

    public TimelineSettings getViewOptions() {
        return getEditorSettings();
    }

    public abstract NoteEditor getEditor();

    protected boolean isExpressionEditing() {
        return false;
    }

    // ---- attaching and sizes ----

    @Override
    protected void attach(final AttachContext context) {
        super.attach(context);
        onAttached(getEditorSettings());
        onActivated();
    }

    @Override
    protected void onDetach() {
        onDetached();
        super.onDetach();
    }

    protected void onAttached(final WidgetParent parent) {
    }

    protected void onDetached() {
    }

    protected void onActivated() {
    }

    protected void onResized() {
    }

    @Override
    public void setBounds(final long newX, final long newY, final long newWidth, final long newHeight) {
        final boolean resized = newWidth != getWidth() || newHeight != getHeight();
        super.setBounds(newX, newY, newWidth, newHeight);
        if (resized) {
            onResized();
        }
    }

    protected boolean isScrollable() {
        return false;
    }

    public double getContentHeight() {
        return contentHeight;
    }

    protected void setContentHeight(final double height) {
        contentHeight = height;
        repaint();
    }

    protected void setBaseRowHeight(final double height) {
        baseRowHeight = height;
        relayout();
    }

    public double getPitchScale() {
        return pitchScale;
    }

    protected void onZoomChanged(final double scale) {
        pitchScale = scale;
        repaint();
    }

    /**
     * The height of the value axis at scale 1.
     */
    public double getAxisHeight() {
        return baseRowHeight;
    }

    /**
     * The height of one unit of value.
     */
    protected double getUnitSize() {
        return contentHeight / 128.0;
    }

    protected long getContentSize() {
        return (long) contentHeight;
    }

    protected long getMinimumExtent() {
        return scale(40L);
    }

    protected SizeLimits createSizeLimits() {
        return new SizeLimits(Long.MAX_VALUE, getMinimumExtent());
    }

    // ---- scrolling ----

    public boolean isManuallyScrolled() {
        return manuallyScrolled;
    }

    /**
     * Sets the range the lane scrolls over: from min, the value and extent shown; the increments
     * of a step and a page; and whether it follows the content.
     */
    protected void setScrollRange(final int min, final int value, final int step, final int extent, final float stepIncrement,
            final float pageIncrement, final boolean follow) {
        scrollRange = new int[] { min, value, step, extent };
        scrollTop = value;
    }

    protected void onScrolled(final double top) {
        scrollTop = top;
    }

    /**
     * Brings the scroll bars up to date; this lane shows none.
     */
    protected void updateScrollbars() {
    }

    // ---- values ----

    public abstract ValueScale getValueScale();

    public abstract double screenToValue(double y, Viewport viewport, TimelineItem item, ValueScale scale, boolean controllerOnly);

    public abstract double valueToScreen(double value, Viewport viewport, TimelineItem item, ValueScale scale);

    /**
     * The value on the lane's steps.
     */
    public double snapValue(final double value) {
        return value;
    }

    public ValueRange getValueRange() {
        return new ValueRange(0.0, 128.0);
    }

    public double getScaleFactor() {
        return getScale();
    }

    /**
     * Lays out an item of the viewport with the scale, at the justification (0 at the top).
     */
    public void layoutItem(final Viewport viewport, final TimelineItem item, final ValueScale scale, final double absJustify,
            final double relJustify) {
    }

    protected void clearLayoutCache() {
    }

    public LaneLayout getLaneLayout() {
        return laneLayout;
    }

    public AxisLabeler createLabeler() {
        return value -> String.valueOf((long) value);
    }

    protected boolean showsPitchLabels() {
        return false;
    }

    protected boolean isInverted() {
        return true;
    }

    public GridStyle getGridStyle() {
        return GridStyles.getDefault();
    }

    /**
     * How far from a time an item is still hit, in beats: four pixels of the time axis.
     */
    public double getHitTolerance() {
        return xToTime(scale(4L)) - xToTime(0.0);
    }

    /**
     * The snap grid of the keys (off when they turn snapping off).
     */
    public Snapper getSnapGrid(final Modifiers modifiers) {
        return time -> snapTime(time, modifiers);
    }

    /**
     * Whether the lane shows the same sort of content as the other.
     */
    public boolean isCompatible(final TimelineLane other) {
        return getKind() == other.getKind();
    }

    public String getLaneId() {
        return getClass().getSimpleName();
    }

    protected String getExpressionLaneId() {
        return "";
    }

    public ClipCollector getClipCollector() {
        return RenderScope.all();
    }

    // ---- the items ----

    /**
     * Hands the renderer the notes from start to end the collector takes.
     */
    protected abstract void visitNotes(ItemRenderer renderer, double start, double end, ClipCollector collector, boolean selected,
            boolean hovered);

    /**
     * Hands the renderer the expression points of the lane with the id, of the notes from start to
     * end the collector takes.
     */
    protected abstract void visitLane(ItemRenderer renderer, String laneId, double start, double end, boolean highlighted,
            ClipCollector collector);

    /**
     * Hands the renderer the grid from start to end.
     */
    protected void visitGrid(final ItemRenderer renderer, final double start, final double end) {
        renderer.render(this);
    }

    protected void paintLaneItem(final LaneItem item, final LaneTarget target, final String layer, final double absJustify,
            final double relJustify, final boolean hovered, final ClipCollector collector) {
    }

    protected ItemRenderer createItemRenderer(final GraphicsContext graphics, final Bounds area) {
        return null;
    }

    protected LaneRenderer createExpressionRenderer(final GraphicsContext graphics, final Bounds area) {
        return null;
    }

    public TimelineItem getFocusedItem() {
        return focusedItem;
    }

    public void setFocusedItem(final TimelineItem item) {
        focusedItem = item;
    }

    public Object getHoveredItem() {
        return hoveredItem;
    }

    public Object getActiveExpression() {
        return activeExpression;
    }

    public void setActiveExpression(final Object expression) {
        activeExpression = expression;
    }

    /**
     * The items in the rectangle.
     */
    public Collection findItemsIn(final DoubleRectangle rectangle) {
        return findNotesIn(rectangle);
    }

    protected abstract Collection findNotesIn(DoubleRectangle rectangle);

    /**
     * The notes in a rectangle of the lane, as the marquee collects them (the notes, not the
     * RenderedItems the passes find).
     */
    public Collection collectNotesIn(final Rect area) {
        final LongRectangle r = (LongRectangle) area;
        return com.drarovan.flt.widget.core.timeline.renderer.RenderedItem.itemsOf(findNotesIn(r.toDoubleRectangle()));
    }

    public abstract Collection collectNotesIn(SelectionShape shape);

    /**
     * The items (notes or expression points, not the RenderedItems the passes find) in the area,
     * as the selection holds them.
     */
    @Override
    public Collection findItems(final DoubleRectangle area) {
        return com.drarovan.flt.widget.core.timeline.renderer.RenderedItem.itemsOf(findItemsIn(area));
    }

    // ---- styles ----

    public StyleSelector getStyle(final boolean first) {
        return getDefaultStyle();
    }

    public StyleSelector getDefaultStyle() {
        return resolveStyle(getTheme().getColors());
    }

    protected StyleSelector resolveStyle(final ThemeStyle style) {
        return new StyleSelector(style, false);
    }

    protected StyleSelector resolveSelectedStyle(final ThemeStyle style) {
        return new StyleSelector(style, true);
    }

    // ---- the tools ----

    protected boolean supportsClipDrag() {
        return true;
    }

    protected boolean supportsPencil() {
        return false;
    }

    protected boolean acceptsClick(final double x, final double y, final Modifiers modifiers) {
        return isEditable();
    }

    protected boolean acceptsRectangleSelection(final double x, final double y, final Modifiers modifiers, final DoubleRectangle area) {
        return isSelectable();
    }

    @Override
    protected Interaction createSelectInteraction(final MouseButton button, final DoublePoint point, final InputModifiers modifiers,
            final double startTime, final double endTime, final GraphicsContext graphics, final LongRectangle area) {
        if (!acceptsClick(point.getX(), point.getY(), modifiers)) {
            return null;
        }
        DragAction drag = createPrimaryDrag(button, point, modifiers, startTime, endTime, graphics, area);
        if (drag == null && acceptsRectangleSelection(point.getX(), point.getY(), modifiers, area.toDoubleRectangle())) {
            drag = createRubberBandDrag(button, point, modifiers, startTime, endTime, graphics, area);
        }
        return (Interaction) drag;
    }

    @Override
    protected Interaction createEditInteraction(final MouseButton button, final DoublePoint point, final InputModifiers modifiers,
            final double startTime, final double endTime, final GraphicsContext graphics, final LongRectangle area) {
        return (Interaction) createSecondaryDrag(button, point, modifiers, startTime, endTime, graphics, area);
    }

    @Override
    protected Interaction createDrawInteraction(final MouseButton button, final DoublePoint point, final InputModifiers modifiers,
            final double startTime, final double endTime, final GraphicsContext graphics, final LongRectangle area) {
        final Object pressed = findFirstAt(point.getX(), point.getY());
        setFocusedItem(pressed instanceof TimelineItem ? (TimelineItem) pressed : null);
        return (Interaction) createValueDrag(point.getY());
    }

    /**
     * The drag of what is under the pointer: with expressions edited, of the expression point hit
     * (createItemDrag).
     */
    protected DragAction createPrimaryDrag(final MouseButton button, final DoublePoint point, final Modifiers modifiers,
            final double start, final double end, final GraphicsContext graphics, final Bounds area) {
        final LaneRenderer renderer = createExpressionRenderer(graphics, area);
        if (renderer == null || !isExpressionEditing()) {
            return null;
        }
        final HitRenderer hit = new HitRenderer(renderer, point, modifiers);
        visitLane(hit, getExpressionLaneId(), start, end, false, getClipCollector());
        if (hit.getHitItem() == null) {
            return null;
        }
        return createItemDrag(new ExpressionRenderInfo(hit.getHitItem(), hit.getHitBounds(), hit.getHitBeat()), button, point, modifiers);
    }

    protected DragAction createItemDrag(final com.drarovan.flt.widget.core.timeline.renderer.RenderInfo info, final MouseButton button,
            final DoublePoint point, final Modifiers modifiers) {
        return null;
    }

    /**
     * The drag of the note hit.
     */
    protected DragAction createNoteDrag(final DoublePoint point, final Modifiers modifiers, final NoteEditor editor,
            final NoteHitFinder hit, final RenderedItem item, final GraphicsContext graphics, final Bounds area, final double start,
            final double end) {
        return null;
    }

    protected DragAction createSecondaryDrag(final MouseButton button, final DoublePoint point, final Modifiers modifiers,
            final double start, final double end, final GraphicsContext graphics, final Bounds area) {
        return null;
    }

    /**
     * A marquee that selects the items in the rectangle dragged.
     */
    protected DragAction createRubberBandDrag(final MouseButton button, final DoublePoint point, final Modifiers modifiers,
            final double start, final double end, final GraphicsContext graphics, final Bounds area) {
        return new MarqueeSelectDragAction(getEditor().getSelection(), getParameterSource());
    }

    protected DragAction createValueDrag(final double justify) {
        return null;
    }

    @Override
    protected ContextAction findDefaultTarget(final double x, final double y, final InputModifiers modifiers) {
        final LongRectangle area = getVisibleBounds();
        return getContextAction(new DoublePoint(x, y), modifiers, xToTime(x), y, xToTime(area.getX()), xToTime(area.getRight()));
    }

    /**
     * The context menu entry at the point, which is at the time, from the visible start to end.
     */
    protected ContextAction getContextAction(final DoublePoint point, final Modifiers modifiers, final double time, final double y,
            final double start, final double end) {
        return null;
    }

    @Override
    protected void onSelectInput(final PointerEvent event) {
        onHover(event);
    }

    // ---- painting ----

    @Override
    protected void paint(final GraphicsContext g, final double startTime, final double endTime, final LongRectangle area) {
        super.paint(g, startTime, endTime, area);
        paintBackground(g, startTime, endTime, area);
    }

    protected void paintBackground(final GraphicsContext g, final double start, final double end, final Bounds area) {
    }

    @Override
    protected void paintContent(final GraphicsContext g, final double startTime, final double endTime, final LongRectangle area) {
        paintContent(g, startTime, endTime, area, false);
        paintForeground(g, startTime, endTime, area);
    }

    protected void paintContent(final GraphicsContext g, final double start, final double end, final Bounds area,
            final boolean highlighted) {
    }

    protected void paintForeground(final GraphicsContext g, final double start, final double end, final Bounds area) {
    }
}
