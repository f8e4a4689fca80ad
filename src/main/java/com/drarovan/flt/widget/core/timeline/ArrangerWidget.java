package com.drarovan.flt.widget.core.timeline;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.app.CursorStyles;
import com.drarovan.flt.prefs.DefaultPathPreferences;
import com.drarovan.flt.widget.core.timeline.interaction.AbstractSplitDrag;
import com.drarovan.flt.widget.core.timeline.interaction.ArrangerLoopEndDragAction;
import com.drarovan.flt.widget.core.timeline.interaction.ArrangerLoopStartDragAction;
import com.drarovan.flt.widget.core.timeline.interaction.ClipMoveAction;
import com.drarovan.flt.widget.core.timeline.interaction.DragHandler;
import com.drarovan.flt.widget.core.timeline.interaction.EventEndDragAction;
import com.drarovan.flt.widget.core.timeline.interaction.EventEraseDragAction;
import com.drarovan.flt.widget.core.timeline.interaction.EventStartDragAction;
import com.drarovan.flt.widget.core.timeline.interaction.PencilLoopDrag;
import com.drarovan.flt.widget.core.timeline.interaction.SelectionEventDragAction;
import com.drarovan.flt.widget.core.timeline.interaction.TimeSignatureDrawDrag;
import com.drarovan.flt.widget.core.timeline.interaction.TimeSignatureEventDragAction;
import com.drarovan.flt.widget.core.timeline.renderer.EventRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.HitRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.ItemRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.RectSelector;
import com.drarovan.flt.widget.core.timeline.renderer.RenderedItem;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.ramona.core.CoreDataObject;

import unnamed.Arrangement;
import unnamed.AudioEvent;
import unnamed.ClipEvent;
import unnamed.ConstantFactor;
import unnamed.ContextAction;
import unnamed.EditHandle;
import unnamed.EditSession;
import unnamed.EditorContext;
import unnamed.EventLayer;
import unnamed.GridLayout;
import unnamed.IndexedActionBase;
import unnamed.InputModifiers;
import unnamed.Interaction;
import unnamed.KeyModifiers;
import unnamed.Keys;
import unnamed.LaneEditAction;
import unnamed.LoopMarkerEvent;
import unnamed.Messages;
import unnamed.MouseButton;
import unnamed.ObjectValue;
import unnamed.SelectionModel;
import unnamed.SettingsHolder;
import unnamed.ShortcutMappingsDocument;
import unnamed.SimpleDevice;
import unnamed.SpreadRenderer;
import unnamed.TimeGrid;
import unnamed.TimeScaler;
import unnamed.TimeSignatureEvent;
import unnamed.TrackLane;
import unnamed.ValueWriter;
import unnamed.WriteTarget;

/**
 * The arranger lane: from the top, the loop strip (the loop range and the ranges drawn with the
 * loop pencil), the time-signature strip, then a row of clips per lane of the document, audio
 * clips with their fades (see FadeWidget).
 *
 * Its interactions are made under the names AbstractTimelineWidget calls for each tool: the
 * select tool (createSelectInteraction) drags the edges of the loop and the clips, the boundary
 * of two touching clips and time signatures, and selects clips; the draw tool
 * (createEditInteraction) draws loop ranges, time signatures or, over the rows, splits the
 * lanes of the selected clips; the erase tool (createMoveInteraction) erases the clips the
 * pointer crosses; the move tool (createDrawInteraction) moves clips. Likewise a press near an
 * item's end asks createStartEdgeInteraction for the handler, near its start
 * createEdgeInteraction. A menu press over a clip's fade offers to remove it.
 *
 * Its actions (keys by default): Delete deletes the time range selected on the ruler from the
 * lanes of the selected clips, the primary modifier+T opens the scale-time dialog over the
 * selected clips and Q the quantize start popup, whose drag moves their starts toward the grid.
 */
public class ArrangerWidget extends FadeWidget implements TimelineEditor, EventLayer, TimeScaler {

    public static final IndexedActionBase DELETE_RANGE = new IndexedActionBase("delete", null, true);

    public static final IndexedActionBase SCALE_TIME = new IndexedActionBase("scale_time", null, true);

    public static final IndexedActionBase QUANTIZE_START = new IndexedActionBase("quantize_start", null, true);

    static final long STRIP_HEIGHT = 16L;

    static final long ROW_HEIGHT = 40L;

    private final SnapState snapState = new SnapState();

    private final ObjectValue preview = new ObjectValue();

    private SpreadRenderer signatures;

    private List eventList = Collections.EMPTY_LIST;

    private double[] splits = new double[0];

    /**
     * The edits of lanes the split tool runs, and the device whose time selection they set.
     */
    private final LaneEditAction laneEdits = new LaneEditAction();

    private final SimpleDevice device = SimpleDevice.create();

    /**
     * Keeps the values the scale-time dialog was last used with.
     */
    private final SettingsHolder dialogSettings = DefaultPathPreferences.create();

    public static ArrangerWidget create(final EditorContext context) {
        final ArrangerWidget widget = new ArrangerWidget();
        widget.setContext(context);
        widget.addAction(DELETE_RANGE, widget::deleteSelectedRange);
        widget.addAction(SCALE_TIME, widget::openScaleTime);
        widget.addAction(QUANTIZE_START, widget::openQuantizeStart);
        return widget;
    }

    /**
     * Binds the keys of the arranger's actions in the shortcut mappings.
     */
    public static void assignDefaultShortcuts(final ShortcutMappingsDocument mappings) {
        mappings.assign(DELETE_RANGE, KeyModifiers.NONE, Keys.forName("Delete"));
        mappings.assign(SCALE_TIME, true, KeyModifiers.NONE, Keys.forName("T"));
        mappings.assign(QUANTIZE_START, KeyModifiers.NONE, Keys.forName("Q"));
    }

    protected ArrangerWidget() {
    }

    public Arrangement getDocument() {
        return getEditSession().getDocument();
    }

    @Override
    public long getPreferredHeight() {
        return 2L * STRIP_HEIGHT + ROW_HEIGHT * Math.max(1, getDocument().getLanes().size());
    }

    // ---- geometry ----

    /**
     * The arranger's items where they are drawn: the loop and the loop ranges in the loop strip,
     * time signatures in theirs, each clip in the row of its lane.
     */
    private final class ArrangerRenderer extends EventRenderer {

        ArrangerRenderer(final GraphicsContext g) {
            super(g, ArrangerWidget.this, null, getProject(), null, 0.0, STRIP_HEIGHT);
        }

        @Override
        public DoubleRectangle getBounds(final Object item) {
            if (item instanceof LoopMarkerEvent) {
                return getBounds((LoopMarkerEvent) item, 0.0, STRIP_HEIGHT);
            }
            if (item instanceof TimeSignatureEvent) {
                return getBounds((TimeSignatureEvent) item, STRIP_HEIGHT, STRIP_HEIGHT);
            }
            if (item instanceof ClipEvent) {
                final int row = getDocument().getLanes().indexOf(((ClipEvent) item).getTrack());
                return row < 0 ? null : getBounds((ClipEvent) item, 2 * STRIP_HEIGHT + row * ROW_HEIGHT + 2.0, ROW_HEIGHT - 4.0);
            }
            return null;
        }

        @Override
        protected void paintItem(final Object item, final DoubleRectangle bounds) {
            super.paintItem(item, bounds);
            if (item instanceof AudioEvent) {
                paintFades(graphics, (AudioEvent) item, bounds);
            }
        }
    }

    /**
     * Hands the renderer the items from start to end: the loop (with withLoop), the time
     * signatures, then the clips.
     */
    private void visitItems(final ItemRenderer renderer, final double start, final double end, final boolean withLoop) {
        final Arrangement document = getDocument();
        if (withLoop) {
            renderer.render(document.getLoop());
        }
        for (final Object signature : document.getTimeSignatures()) {
            renderer.render(signature);
        }
        for (final Object lane : document.getLanes()) {
            for (final Object event : ((TrackLane) lane).getEvents(start, end)) {
                renderer.render(event);
            }
        }
    }

    /**
     * The item at the point, as found, or null.
     */
    private RenderedItem hitAt(final DoublePoint point, final InputModifiers modifiers) {
        final HitRenderer hit = new HitRenderer(new ArrangerRenderer(null), point, modifiers);
        visitItems(hit, -Double.MAX_VALUE, Double.MAX_VALUE, true);
        return (RenderedItem) hit.getHit();
    }

    private List itemsIn(final DoubleRectangle area, final boolean withLoop) {
        final RectSelector selector = new RectSelector(new ArrangerRenderer(null), area);
        visitItems(selector, xToTime(area.getX()), xToTime(area.getRight()), withLoop);
        return selector.getFoundItems();
    }

    /**
     * The clips and time signatures in the area.
     */
    @Override
    public Collection findItems(final DoubleRectangle area) {
        return itemsIn(area, false);
    }

    @Override
    protected Collection collectItems(final DoubleRectangle area) {
        return itemsIn(area, false);
    }

    // ---- the tools ----

    @Override
    protected boolean allowsResize(final InputModifiers modifiers) {
        return true;
    }

    /**
     * Select tool: the fade handles of audio clips, the edges of the loop and of clips, the
     * boundary of touching clips, time signatures; a press inside a clip selects it.
     */
    @Override
    protected Interaction createSelectInteraction(final MouseButton button, final DoublePoint point, final InputModifiers modifiers,
            final double startTime, final double endTime, final GraphicsContext graphics, final LongRectangle area) {
        final RenderedItem item = hitAt(point, modifiers);
        if (item == null) {
            return null;
        }
        final Interaction fade = item.getItem() instanceof AudioEvent
            ? createFadeInteraction(point, (AudioEvent) item.getItem(), item.getBounds()) : null;
        if (fade != null) {
            return fade;
        }
        if (item.getItem() instanceof TimeSignatureEvent) {
            final TimeSignatureEvent signature = (TimeSignatureEvent) item.getItem();
            return new SelectionEventDragAction(this, signature, new TimeSignatureEventDragAction(this, getProject(),
                xToTime(point.getX()) - signature.getStart(), CursorStyles.TIME_SIGNATURE_DRAG), point, getProject(), true);
        }
        final Interaction region = createRegionInteraction(point, modifiers, item, area);
        if (region != null || item.getItem() instanceof LoopMarkerEvent) {
            return region;
        }
        return new SelectionEventDragAction(this, (CoreDataObject) item.getItem(), null, point, getProject(), true);
    }

    /**
     * The handler that drags the end of the item the pointer is near.
     */
    @Override
    protected DragHandler createStartEdgeInteraction(final DoublePoint point, final InputModifiers modifiers, final RenderedItem item) {
        final double offset = xToTime(point.getX()) - ((unnamed.TimedObject) item.getItem()).getEnd();
        if (item.getItem() instanceof LoopMarkerEvent) {
            return new ArrangerLoopEndDragAction(this, getProject(), offset);
        }
        return new EventEndDragAction(this, getProject(), offset) {
        };
    }

    /**
     * The handler that drags the start of the item the pointer is near.
     */
    @Override
    protected DragHandler createEdgeInteraction(final DoublePoint point, final InputModifiers modifiers, final RenderedItem item) {
        final double offset = xToTime(point.getX()) - ((unnamed.TimedObject) item.getItem()).getStart();
        if (item.getItem() instanceof LoopMarkerEvent) {
            return new ArrangerLoopStartDragAction(this, getProject(), offset);
        }
        return new EventStartDragAction(this, getProject(), offset) {
        };
    }

    /**
     * Draw tool: in the loop strip the loop pencil, in the time-signature strip the time-signature
     * pencil, each showing the grid step; over the rows a split of the lanes of the selected
     * clips, from the snapped press time.
     */
    @Override
    protected Interaction createEditInteraction(final MouseButton button, final DoublePoint point, final InputModifiers modifiers,
            final double startTime, final double endTime, final GraphicsContext graphics, final LongRectangle area) {
        final double anchor = snapTime(xToTime(point.getX()), modifiers);
        if (point.getY() < STRIP_HEIGHT) {
            return new PencilLoopDrag(getGridStep());
        }
        if (point.getY() < 2 * STRIP_HEIGHT) {
            return new TimeSignatureDrawDrag(getGridStep());
        }
        return new AbstractSplitDrag(anchor) {
            @Override
            protected void applySplits(final double[] offsets) {
                splitSelected(offsets);
                splits = new double[0];
            }

            @Override
            protected void commitSplits(final double[] offsets) {
                splits = offsets;
            }
        };
    }

    /**
     * Erase tool: erases the clips the pointer crosses, from the one under the press.
     */
    @Override
    protected Interaction createMoveInteraction(final MouseButton button, final DoublePoint point, final InputModifiers modifiers,
            final double startTime, final double endTime, final GraphicsContext graphics, final LongRectangle area) {
        final Object clip = findFirstAt(point.getX(), point.getY());
        final List events = clip instanceof ClipEvent ? Collections.singletonList(clip) : Collections.EMPTY_LIST;
        return new EventEraseDragAction(new DragHandler() {
        }, clip instanceof ClipEvent ? clip : null, events, getProject(), events);
    }

    /**
     * Move tool: moves the clip under the press, with the other selected clips when it is one.
     */
    @Override
    protected Interaction createDrawInteraction(final MouseButton button, final DoublePoint point, final InputModifiers modifiers,
            final double startTime, final double endTime, final GraphicsContext graphics, final LongRectangle area) {
        final Object clip = findFirstAt(point.getX(), point.getY());
        return clip instanceof ClipEvent ? new ClipMoveAction(this, point.getX(), getProject(), this, (ClipEvent) clip, true) : null;
    }

    /**
     * Splits the lanes of the selected clips at the offsets, through the lane edits; with no clips
     * selected, every lane. One undo step.
     */
    void splitSelected(final double[] offsets) {
        final List selected = getSelectedClips();
        final List targets = selected.isEmpty() ? getDocument().getLanes() : selected;
        getEditSession().runUndoable("Split", () -> {
            for (final double offset : offsets) {
                laneEdits.split(targets, offset, offset, device);
            }
        });
    }

    /**
     * The selected clips that the document still holds.
     */
    private List getSelectedClips() {
        final List selected = new ArrayList();
        for (final Object object : getProject().getSelectedEvents()) {
            if (object instanceof ClipEvent && ((ClipEvent) object).getAncestor(EditSession.class) == getEditSession()) {
                selected.add(object);
            }
        }
        return selected;
    }

    /**
     * Deletes the time range selected on the ruler from the lanes of the selected clips, through
     * the lane edits (every lane with no clips selected); one undo step. Nothing without a range.
     */
    void deleteSelectedRange() {
        final List selected = getSelectedClips();
        final List targets = selected.isEmpty() ? getDocument().getLanes() : selected;
        final double start = getProject().getRangeStart();
        final double end = getProject().getRangeEnd();
        if (end > start && !targets.isEmpty() && laneEdits.canDelete(targets, start, end)) {
            laneEdits.deleteRange(targets, start, end);
            repaint();
        }
    }

    /**
     * Scales the selected clips: from the start of the earliest, their positions and lengths;
     * with each, each one's length in place. One undo step.
     */
    @Override
    public void scaleTime(final double amount, final boolean each) {
        final List clips = getSelectedClips();
        if (clips.isEmpty()) {
            return;
        }
        double origin = Double.MAX_VALUE;
        for (final Object clip : clips) {
            origin = Math.min(origin, ((ClipEvent) clip).getStart());
        }
        final double from = origin;
        getEditSession().runUndoable(Messages.getString("action.scale_time.short"), () -> {
            for (final Object o : clips) {
                final ClipEvent clip = (ClipEvent) o;
                if (!each) {
                    clip.setStart(from + (clip.getStart() - from) * amount);
                }
                clip.setLength(clip.getLength() * amount);
            }
        });
        repaint();
    }

    /**
     * Opens the scale-time dialog over the selected clips.
     */
    void openScaleTime() {
        if (!getSelectedClips().isEmpty()) {
            ScaleTimeDialog.create(this, (TimelineSettings) findAncestor(TimelineSettings.class), dialogSettings).show(this);
        }
    }

    /**
     * Opens the quantize start popup over the selected clips: the value its drag writes is how
     * far (0 to 1) their starts move toward the nearest grid line, from where they stood when it
     * opened.
     */
    void openQuantizeStart() {
        final List clips = getSelectedClips();
        if (clips.isEmpty()) {
            return;
        }
        final double[] origins = new double[clips.size()];
        for (int i = 0; i < origins.length; i++) {
            origins[i] = ((ClipEvent) clips.get(i)).getStart();
        }
        final QuantizeStartPopupPanel popup = QuantizeStartPopupWidget.INSTANCE.createData();
        popup.setTarget(new ValueWriter(getEditSession()), new WriteTarget() {

            private double amount;

            @Override
            public double getValue() {
                return amount;
            }

            @Override
            public void setValue(final double value) {
                amount = value;
                for (int i = 0; i < origins.length; i++) {
                    final ClipEvent clip = (ClipEvent) clips.get(i);
                    clip.setStart(origins[i] + (snapTime(origins[i], null) - origins[i]) * value);
                }
                repaint();
            }
        });
        popup.show(this);
    }

    /**
     * The context menu's entry over a clip: over its fade in or out, the one that removes it.
     */
    @Override
    protected ContextAction findDefaultTarget(final double x, final double y, final InputModifiers modifiers) {
        final Object clip = findFirstAt(x, y);
        return clip instanceof ClipEvent ? findAt((ClipEvent) clip, xToTime(x)) : null;
    }

    /**
     * Removes the clip from its lane, as one undo step.
     */
    @Override
    public void eraseAt(final CoreDataObject object, final double time) {
        if (object instanceof ClipEvent && ((ClipEvent) object).getTrack() != null) {
            final ClipEvent clip = (ClipEvent) object;
            getEditSession().runUndoable("Erase", () -> clip.getTrack().remove(clip));
        }
    }

    // ---- what the drags ask the lane for ----

    @Override
    public TimeGrid getGrid() {
        return getTimeline();
    }

    /**
     * Placing its position inserts a time signature there, as one undo step.
     */
    @Override
    public SpreadRenderer getSpreadRenderer() {
        if (signatures == null) {
            signatures = new SpreadRenderer(getDocument(), new ConstantFactor(1.0), getTimeline());
            signatures.onPosition(position -> getEditSession().runUndoable("Insert time signature",
                () -> getDocument().insertTimeSignature(position)));
        }
        return signatures;
    }

    public GridLayout getGridLayout() {
        return new GridLayout(getGridStep(), getTimeMap());
    }

    public SnapState getSnapState() {
        return snapState;
    }

    /**
     * Turns snapping on until the drag ends.
     */
    public void beginSnapSession() {
        snapState.setEnabled(true);
    }

    /**
     * Commits the preview edit that runs, as an undo step.
     */
    public EditHandle getUndoHandle() {
        return () -> getEditSession().flushPending();
    }

    /**
     * What holds the lane's selection and the time a drag previews: the lane itself.
     */
    public ArrangerWidget getSelectionHost() {
        return this;
    }

    public SelectionModel getSelection() {
        return getProject();
    }

    public ObjectValue getPreview() {
        return preview;
    }

    @Override
    public void setEventList(final List events) {
        eventList = events;
        repaint();
    }

    @Override
    public void clearEventList() {
        eventList = Collections.EMPTY_LIST;
        repaint();
    }

    @Override
    protected void onInteractionEnded(final Interaction interaction) {
        super.onInteractionEnded(interaction);
        snapState.setEnabled(false);
        splits = new double[0];
        preview.clear();
    }

    // ---- painting ----

    @Override
    protected void paintContent(final GraphicsContext g, final double startTime, final double endTime, final LongRectangle area) {
        g.setColor(getTheme().getBackgroundColor());
        for (final Object range : getTimeline().getRanges()) {
            final double[] r = (double[]) range;
            g.rectangle(timeToX(r[0]), 2.0, timeToX(r[1]) - timeToX(r[0]), STRIP_HEIGHT - 4.0);
        }
        g.fill();
        final ArrangerRenderer renderer = new ArrangerRenderer(g);
        visitItems(renderer, startTime, endTime, true);
        final ItemRenderer highlight = new ArrangerRenderer(g);
        highlight.setSelected(true);
        for (final Object event : getProject().getSelectedEvents()) {
            highlight.render(event);
        }
        for (final Object event : eventList) {
            highlight.render(event);
        }
        g.setColor(getTheme().getHighlightColor());
        for (final double split : splits) {
            g.moveTo(Math.floor(timeToX(split)) + 0.5, 2 * STRIP_HEIGHT);
            g.lineTo(Math.floor(timeToX(split)) + 0.5, getHeight());
        }
        if (preview.getValue() != null) {
            final double x = Math.floor(timeToX((Double) preview.getValue())) + 0.5;
            g.moveTo(x, 2 * STRIP_HEIGHT);
            g.lineTo(x, getHeight());
        }
        g.stroke();
    }
}
