/*
 * Edits notes on a vertical pitch axis that spans 0 to 128, converting between pitch and screen y
 * through TimeQuantizer with the axis height and the pitch scale. A subclass makes the layer
 * usable by calling bindNoteData, which stores the note data and refreshes layout. Attaching
 * registers a layout listener on the editor settings and detaching removes it. Background painting
 * draws the grid, then the scale highlight, then one automation lane. Content painting draws
 * notes, then expression lanes when rows are tall enough, then superclass content. Hover,
 * context-menu, primary-drag and region-search paths wrap a NoteRenderer in a selector and run it
 * through visitNotes to find rendered notes.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.Bounds;
import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.SelectionShape;
import com.drarovan.base.geom.SizeLimits;
import com.drarovan.base.geom.ValueRange;
import com.drarovan.flt.widget.core.timeline.interaction.AuditionNoteDrag;
import com.drarovan.flt.widget.core.timeline.interaction.DrawNoteDrag;
import com.drarovan.flt.widget.core.timeline.interaction.ExpressionDrag;
import com.drarovan.flt.widget.core.timeline.interaction.ExpressionSpreadDragAction;
import com.drarovan.flt.widget.core.timeline.interaction.RubberBandDrag;
import com.drarovan.flt.widget.core.timeline.interaction.ValueDrag;
import com.drarovan.flt.widget.core.timeline.renderer.AutomationRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.BackgroundRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.ExpressionCurveRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.ExpressionLaneRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.ExpressionPointRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.ExpressionRectSelector;
import com.drarovan.flt.widget.core.timeline.renderer.ExpressionRenderInfo;
import com.drarovan.flt.widget.core.timeline.renderer.ItemRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.LaneRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.NoteHitFinder;
import com.drarovan.flt.widget.core.timeline.renderer.NoteRectSelector;
import com.drarovan.flt.widget.core.timeline.renderer.NoteRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.NoteShapeSelector;
import com.drarovan.flt.widget.core.timeline.renderer.RenderInfo;
import com.drarovan.flt.widget.core.timeline.renderer.ScaleHighlightRenderer;
import com.drarovan.flt.widget.theme.ThemeStyle;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.TranslatedGraphicsContext;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

import unnamed.RenderedItem;
import unnamed.ExpressionPoint;
import unnamed.MathUtil;
import unnamed.ClipCollector;
import unnamed.TimelineItem;
import unnamed.NoteEvent;
import unnamed.RenderScope;
import unnamed.RangeListener;
import unnamed.NoteEditor;
import unnamed.EditorContext;
import unnamed.LaneItem;
import unnamed.EditableLane;
import unnamed.Checks;
import unnamed.WidgetParent;
import unnamed.LayoutListener;
import unnamed.NoteModel;
import unnamed.Messages;
import unnamed.ContextAction;
import unnamed.DragAction;
import unnamed.SelectionSource;
import unnamed.AxisLabeler;
import unnamed.PitchSettings;
import unnamed.PointerEvent;
import unnamed.MouseButton;
import unnamed.Modifiers;
import unnamed.Viewport;
import unnamed.NoteData;
import unnamed.ValueScale;
import unnamed.NoteValueScale;
import unnamed.ModulationEditor;
import unnamed.ExpressionCurve;
import unnamed.PitchMapper;
import unnamed.LaneTarget;
import unnamed.StyleSelector;
import unnamed.PitchMapping;
import unnamed.GridStyle;
import unnamed.GridStyles;

/**
 * The noteData field starts null, so a subclass must call bindNoteData before anything reads the
 * note data, builds a renderer or snaps values.
 */
public abstract class NoteEditorLayer extends ValueTimelineLayer
        implements RangeListener, SelectionSource, PitchAxis {

    /**
     * Set only by bindNoteData. getNoteData, getNoteModel and getPitchMapping all return this same
     * object, and every renderer built here receives it.
     */
    private NoteData noteData;

    protected NoteEditorLayer() {
    }

    /**
     * The superclass binds the context and selectability first. The note data is then stored, and
     * its non-null check runs only when assertions are enabled. Layout is refreshed last, so it
     * already sees the new data.
     */
    protected final void bindNoteData(final EditorContext context, final NoteData noteData, final boolean selectable) {
        super.bind(context, selectable);
        assert Checks.checkArgument(noteData != null);
        this.noteData = noteData;
        refreshLayout();
    }

    @Override
    protected boolean isExpressionEditing() {
        // The expression-editing mode is read from the editor settings on each call, so it can
        // change between paints without this layer being told.
        return getEditorSettings().isExpressionEditingEnabled();
    }

    @Override
    protected void onAttached(final WidgetParent cb) {
        // Content height is recomputed before the superclass attach runs, and the listener is
        // added only after it. onDetached removes that same listener instance.
        updateWidth();
        super.onAttached(cb);

        getEditorSettings().addLayoutListener(this.layoutListener);
    }

    @Override
    protected boolean isScrollable() {
        return true;
    }

    @Override
    protected void onDetached() {
        // The listener is removed before the superclass detach runs, which reverses the order used
        // in onAttached.
        getEditorSettings().removeLayoutListener(this.layoutListener);
        super.onDetached();
    }

    /**
     * Held in a field so that addLayoutListener and removeLayoutListener receive the same object.
     * A new lambda created at detach time would be a different instance. Every layout notification
     * triggers relayout.
     */
    private LayoutListener layoutListener = n -> relayout();

    public NoteData getNoteData() {
        return noteData;
    }

    @Override
    protected void onActivated() {
        super.onActivated();
        // On activation, and again on resize below, a forced range update is requested over the
        // default pitch range.
        requestRangeUpdate(PitchRanges.getDefault(), true);
    }

    @Override
    protected void onResized() {
        super.onResized();
        requestRangeUpdate(PitchRanges.getDefault(), true);
    }

    /**
     * Posts a RangeUpdateTask to the scheduler instead of updating at once. Nothing is posted
     * while refreshPending is true or while the layer is not visible, so a hidden layer ignores
     * these requests.
     */
    @Override
    public void requestRangeUpdate(final ValueRange timeRange, final boolean force) {
        if (!refreshPending && isVisible()) {
            getScheduler().post(new RangeUpdateTask(this, timeRange, force));
        }
    }

    @Override
    public void centerOn(final double base, final double trackHeight, final double top) {
        // The top screen coordinate is converted to a clamped pitch row before it is passed on.
        // The third argument is always null here.
        getEditorSettings().centerOn(base,
                trackHeight,
                null,
                getLaneId(),
                yToPitch(top));
    }

    /**
     * Checked by requestRangeUpdate before posting. updateScrollBounds resets it to false on every
     * call, including when a manual scroll leaves the range unchanged.
     */
    private boolean refreshPending;

    @Override
    protected void paintForeground(GraphicsContext gc, double x, double width, Bounds ia) {
        super.paintForeground(gc, x, width, ia);
    }

    @Override
    protected boolean supportsClipDrag() {
        return false;
    }

    /**
     * The shared display mapper. paintContent returns early after drawing notes when this is null,
     * and the scale highlight renderer receives it as well.
     */
    protected PitchMapper getThemeProvider() {
        return com.drarovan.flt.app.CursorStyles.getInstance().getDisplayMapper();
    }

    @Override
    protected boolean supportsPencil() {
        return true;
    }

    @Override
    protected boolean acceptsClick(final double mX, final double mY, final Modifiers ms) {
        return true;
    }

    /**
     * Finds the note under the pointer. If that note has a modulation editor, the editor's
     * position and length are synced to the note, and the note may also be selected in it. The
     * superclass hover handling always runs afterwards.
     */
    @Override
    protected void onHover(final PointerEvent drawContext) {
        final Bounds ia = getContentBounds();

        final GraphicsContext gc =
                new TranslatedGraphicsContext(getWindow().getGraphics(), -ia.getX(), -ia.getY(), true);

        final NoteRenderer noteRenderer = new NoteRenderer(gc,
                this,
                this,
                getNoteData(),
                getEditor(),
                ia);

        final NoteHitFinder selector = new NoteHitFinder(noteRenderer,
                drawContext.getPosition(),
                drawContext.getModifiers());

        // Only notes within the hit tolerance of the pointer's time are visited. For example, a
        // pointer at time 10.0 with a tolerance of 0.25 visits the span 9.75 to 10.25.
        final double left = xToTime(drawContext.getX());
        final double tolerance = getHitTolerance();
        visitNotes(selector,
                left - tolerance,
                left + tolerance,
                RenderScope.all(),
                false,
                false);

        // A null hit means no note is near the pointer, and then no modulation editor is touched.
        final RenderedItem< NoteEvent > match = (RenderedItem< NoteEvent >) selector.getHit();
        if (match != null) {
            final NoteEvent note = match.getItem();
            final ModulationEditor modEditor = note.getModulationEditor();
            if (modEditor != null) {
                modEditor.setPosition(note.getPosition());
                modEditor.setLength(note.getLength());
                // The hovered note is selected only when follow-selection is on; otherwise only
                // the position and length are synced.
                if (getEditorSettings().isFollowSelection()) {
                    modEditor.getSelection().select(note);
                }
            }
        }
        // The translated context was created for this hit test only and is disposed before
        // delegating.
        gc.dispose();
        super.onHover(drawContext);
    }

    @Override
    protected ContextAction getContextAction(final DoublePoint contextPos,
                                final Modifiers ms,
                                double yArea,
                                double yDown,
                                double xClick,
                                double yClick) {
        // This layer adds its own action only when the superclass offers none and editing is
        // enabled. Otherwise the superclass result, which may be null, is returned unchanged.
        ContextAction action = super.getContextAction(contextPos, ms, yArea, yDown, xClick, yClick);
        if (action == null && editingEnabled) {
            final Bounds ia = getContentBounds();
            final GraphicsContext gc =
                    new TranslatedGraphicsContext(getWindow().getGraphics(), -ia.getX(), -ia.getY(), true);

            final NoteRenderer noteRenderer = new NoteRenderer(gc,
                    this,
                    this,
                    getNoteData(),
                    getEditor(),
                    ia);

            final double mX = contextPos.getX();
            final double mY = contextPos.getY();

            // The hit rectangle is one unit square centred on the click. For a click at (100, 40)
            // it starts at (99.5, 39.5) and has a size of 1 by 1.
            final NoteRectSelector selector = new NoteRectSelector(noteRenderer,
                    new DoubleRectangle(mX - 0.5, mY - 0.5, 1.0, 1.0));
            // The visited span is xClick to yClick, exactly as the caller passed them.
            visitNotes(selector,
                    xClick,
                    yClick,
                    RenderScope.all(),
                    false,
                    false);
            final Collection< RenderedItem< NoteEvent > > selectedNotes = selector.getItems();
            if (!selectedNotes.isEmpty()) {
                // The plural wording is chosen when more than one note lies under the click.
                final String pattern = (selectedNotes.size() > 1)
                        ? "mouse.note.delete.plural.desc"
                        : "mouse.note.delete.singular.desc";
                final ContextAction result = new ContextAction(Messages.get(pattern),
                        new Consumer< PointerEvent >() {
                            @Override
                            public void accept(PointerEvent c) {
                                final NoteEditor editor = getEditor();
                                // beginEdit and endEdit wrap every deletion so they form a single
                                // edit. The deleted notes are the ones collected when the menu was
                                // built; they are not searched again when the action runs.
                                editor.beginEdit();
                                for (final RenderedItem< NoteEvent > note : selectedNotes) {
                                    editor.deleteNote(note);
                                }
                                editor.endEdit();
                            }
                        });
                action = result;
            }
            else {
                // add new notes if we are the active target
                final EditableLane pencil = getContext().getNoteLane();
                // Drawing is offered only when a note lane exists and is not locked. Otherwise the
                // action stays null.
                if (pencil != null && !pencil.isLocked()) {
                    action = new ContextAction(Messages.get("mouse.pencil.draw_note.desc"),
                            new Consumer< PointerEvent >() {
                                @Override
                                public void accept(final PointerEvent c) {
                                    // The first pressed button from the event is used. The
                                    // alternate modifier, taken from the menu-time modifiers,
                                    // chooses an audition drag over a plain draw drag.
                                    final MouseButton button = c.getMouseButtons().first();
                                    final boolean triggerPlay = ms.isAlternate();
                                    // The start is yArea snapped to the grid unless snapping is
                                    // off. A snap result of negative infinity falls back to the
                                    // raw yArea.
                                    double dest = ms.isSnapOff()
                                            ? yArea
                                            : getSnapGrid(ms).snap(yArea);
                                    if (dest == Double.NEGATIVE_INFINITY) {
                                        dest = yArea;
                                    }
                                    // The pitch comes from the pointer y when the action runs,
                                    // clamped by yToPitch to 0 to 127.
                                    final int notePitch = yToPitch(c.getY());
                                    if (triggerPlay) {
                                        final AuditionNoteDrag dragMode =
                                                new AuditionNoteDrag(pencil,
                                                        dest,
                                                        notePitch,
                                                        -1,
                                                        Collections.emptySet());

                                        dragMode.start(NoteEditorLayer.this,
                                                button,
                                                c.getX(),
                                                c.getY(),
                                                ms);

                                        // Each drag is started at the pointer and then updated
                                        // once at once with the same button and modifiers.
                                        dragMode.update(button, ms);
                                    }
                                    else {
                                        final DrawNoteDrag dragMode =
                                                new DrawNoteDrag(pencil,
                                                        dest,
                                                        notePitch,
                                                        -1,
                                                        Collections.emptySet());

                                        dragMode.start(NoteEditorLayer.this,
                                                button,
                                                c.getX(),
                                                c.getY(),
                                                ms);

                                        dragMode.update(button, ms);
                                    }
                                }
                            });
                }
            }
            // Disposed only inside this branch, because the context is created only here.
            gc.dispose();
        }
        return action;
    }

    @Override
    public void onPitchSettingsChanged(final PitchSettings warp) {
        // A change to the pitch settings recomputes the content height.
        updateWidth();
    }

    @Override
    public void layoutItem(final Viewport gBox,
                    final TimelineItem placement,
                    final ValueScale scaleProvider,
                    final double absJustify,
                    final double relJustify) {
        // The layout cache is cleared on every call, before the superclass lays out the item.
        clearLayoutCache();
        super.layoutItem(gBox, placement, scaleProvider, absJustify, relJustify);
    }


    /**
     * Returns its argument unchanged. The four style getters below all route their superclass
     * result through it.
     */
    private StyleSelector passThrough(final StyleSelector s) {
        return s;
    }

    @Override
    public StyleSelector getStyle(final boolean getFirst) {
        return passThrough(super.getStyle(getFirst));
    }

    @Override
    public StyleSelector getDefaultStyle() {
        return passThrough(super.getDefaultStyle());
    }

    @Override
    protected StyleSelector resolveStyle(final ThemeStyle suffix) {
        return passThrough(super.resolveStyle(suffix));
    }

    @Override
    protected StyleSelector resolveSelectedStyle(final ThemeStyle suffix) {
        return passThrough(super.resolveSelectedStyle(suffix));
    }

    @Override
    protected void paintBackground(final GraphicsContext gc,
                       double yArea,
                       double height,
                       final Bounds ia) {
        // Paint order matters here: grid rows, keys and beats first, then the scale highlight,
        // then at most one automation lane on top.
        super.paintBackground(gc, yArea, height, ia);
        final EditorContext ep = getContext();
        final EditableLane modeArea = ep.getNoteLane();
        final EditableLane automationArea = ep.getAutomationLane();
        final boolean showAutomation = ep.isAutomationVisible();

        final NoteEditor ct = getEditor();

        final RenderScope trackContext = RenderScope.all();

        final BackgroundRenderer rtmixer = new BackgroundRenderer(gc, this, this, getEditor(), ia);
        rtmixer.setDrawRows(true);
        rtmixer.setDrawKeys(true);
        rtmixer.setDrawBeats(true);

        // The range is unbounded in both directions, so the grid is visited regardless of the
        // visible time span.
        visitGrid(rtmixer,
                -Double.MAX_VALUE,
                Double.MAX_VALUE);

        // The scale highlight receives the current expression-editing state and the display mapper
        // from getThemeProvider.
        final ScaleHighlightRenderer chordRenderer = new ScaleHighlightRenderer(this,
                getNoteData(),
                false,
                true,
                isExpressionEditing(),
                getThemeProvider());
        chordRenderer.paint(gc, ia);

        final Bounds trackRegion = getContentBounds();
        // Built with the content bounds' top and their height, with the height truncated to an
        // int.
        final AutomationRenderer paramRenderer =
                new AutomationRenderer(gc, this, this, ct, ia, trackRegion.getY(), (int) trackRegion.getHeight());

        // The note lane is drawn only when automation is hidden and its visibility value is true.
        // The automation lane is drawn only when automation is shown and that lane exists. Neither
        // is drawn in any other case.
        if (!showAutomation && modeArea != null && modeArea.getVisibility().getBoolValue()) {
            modeArea.visit(paramRenderer, yArea, height, trackContext, RenderScope.all(), true, false);
        }
        else if (showAutomation && automationArea != null) {
            automationArea.visit(paramRenderer, yArea, height, trackContext, RenderScope.all(), true, false);
        }

    }

    @Override
    protected void paintContent(final GraphicsContext gc,
                                final double start,
                                final double end,
                                final Bounds ia,
                                final boolean highlighted) {
        // Notes are drawn first, then expression overlays, then the superclass content, so later
        // passes paint over earlier ones.
        final NoteEditor ct = getEditor();
        final ClipCollector collector = getClipCollector();
        final boolean expressionEditing = isExpressionEditing();
        final boolean compact = getViewOptions().isCompact();

        final NoteRenderer noteRenderer = new NoteRenderer(gc,
                this,
                this,
                getNoteData(),
                ct,
                ia);
        noteRenderer.setHighlighted(highlighted);
        // Notes are dimmed while expression editing is on, so the expression overlays drawn
        // afterwards stand out.
        noteRenderer.setDimmed(expressionEditing);
        noteRenderer.setCompact(compact);
        visitNotes(noteRenderer,
                start,
                end,
                collector,
                false,
                false);

        final PitchMapper mapper = getThemeProvider();
        // Without a mapper, both the expression pass and super.paintContent are skipped. The
        // assertion fails only when assertions are enabled.
        if (mapper == null) {
            assert Checks.check(false);
            return;
        }

        final double rowHeight = getLaneLayout().getRowHeight();
        final double tolerance = getHitTolerance();
        // The condition holds when the hit tolerance is at most one fifth of the row height. For
        // example, rows 20 high allow a tolerance of up to 4; with a tolerance of 5, no expression
        // lanes are drawn.
        final double minRows = 5.0;
        // expression lanes are only drawn when the rows are tall enough
        if (tolerance <= rowHeight / minRows) {
            // While expression editing, the lane, the curves and the points are drawn in that
            // order. Otherwise only the curves are drawn, built with the boolean flag set to true.
            if (expressionEditing) {
                final ExpressionLaneRenderer laneRenderer = new ExpressionLaneRenderer(gc,
                        this,
                        this,
                        this,
                        ct,
                        ia,
                        highlighted,
                        noteData,
                        0L,
                        (int) getAxisHeight());
                laneRenderer.setInactive(!expressionEditing);
                laneRenderer.setClipToView(false);
                laneRenderer.setIncludeAll(true);
                laneRenderer.setHighlighted(highlighted);
                // All three expression passes visit the same lane id and time span with the same
                // collector.
                visitLane(laneRenderer, getExpressionLaneId(), start, end, highlighted, collector);

                final ExpressionCurveRenderer curveRenderer = new ExpressionCurveRenderer(gc,
                        mapper,
                        this,
                        this,
                        this,
                        ct,
                        ia,
                        false,
                        noteData);
                curveRenderer.setInactive(!expressionEditing);
                curveRenderer.setHighlighted(highlighted);
                curveRenderer.setClipToView(false);
                curveRenderer.setIncludeAll(true);
                // Only the curve pass receives the hovered item and the active expression.
                curveRenderer.setHoveredItem(getHoveredItem());
                curveRenderer.setActiveExpression(getActiveExpression());
                visitLane(curveRenderer, getExpressionLaneId(), start, end, highlighted, collector);

                final ExpressionPointRenderer pointRenderer = new ExpressionPointRenderer(gc,
                        this,
                        this,
                        this,
                        ct,
                        ia,
                        noteData);
                pointRenderer.setInactive(!expressionEditing);
                pointRenderer.setHighlighted(highlighted);
                pointRenderer.setClipToView(false);
                pointRenderer.setIncludeAll(true);
                visitLane(pointRenderer, getExpressionLaneId(), start, end, highlighted, collector);
            }
            else {
                // The view-only curve pass; this is the only place where the renderer's flag
                // argument is true.
                final ExpressionCurveRenderer curveRenderer = new ExpressionCurveRenderer(gc,
                        mapper,
                        this,
                        this,
                        this,
                        ct,
                        ia,
                        true,
                        noteData);
                curveRenderer.setInactive(!expressionEditing);
                curveRenderer.setHighlighted(highlighted);
                curveRenderer.setClipToView(false);
                curveRenderer.setIncludeAll(true);
                visitLane(curveRenderer, getExpressionLaneId(), start, end, highlighted, collector);
            }
        }
        // Reached only when a mapper exists.
        super.paintContent(gc, start, end, ia, highlighted);
    }

    @Override
    protected ItemRenderer createItemRenderer(final GraphicsContext gc, final Bounds ia) {
        // The superclass uses this to draw items, so its items are drawn as notes over this
        // layer's note data.
        return new NoteRenderer(gc, this, this, noteData, getEditor(), ia.copy());
    }

    @Override
    protected LaneRenderer createExpressionRenderer(final GraphicsContext gc, final Bounds ia) {
        // Built with view clipping off and all items included, the same settings that findItemsIn
        // uses for expression points.
        final ExpressionPointRenderer exprRend = new ExpressionPointRenderer(gc,
                this,
                this,
                this,
                getEditor(),
                ia,
                noteData);
        exprRend.setClipToView(false);
        exprRend.setIncludeAll(true);
        return exprRend;
    }

    @Override
    public ValueScale getValueScale() {
        // The same shared NoteValueScale instance is returned on every call; createValueDrag
        // relies on it being non-null.
        return NoteValueScale.getInstance();
    }

    public NoteModel getNoteModel() {
        // Returns the bound note data, which is null before bindNoteData has run.
        return noteData;
    }

    /**
     * Sets the vertical scroll range from a pitch range unless the user has scrolled manually.
     * With a positive minimum, the range runs from one pitch below the minimum to two above the
     * maximum; for pitches 60 to 72 it spans pitchToY(59) to pitchToY(74), and the extent is their
     * difference. A minimum of 0 or less uses a fixed range anchored at pitch 48.5 with an extent
     * of 20.
     */
    private void updateScrollBounds(final ValueRange timeRange) {
        if (isManuallyScrolled() == false) {
            if (timeRange.getMin() > 0) {
                final int lowerBound = (int) pitchToY(timeRange.getMin() - 1);
                final int upperBound = (int) pitchToY(timeRange.getMax() + 1 + 1);
                setScrollRange(0,
                        upperBound,
                        1,
                        lowerBound - upperBound,
                        -2.0f,
                        -1.0f,
                        true);
            }
            else {
                setScrollRange(0,
                        (int) pitchToY(48 + 0.5),
                        1,
                        20,
                        -2.0f,
                        -1.0f,
                        true);
            }
        }
        // Cleared in every case, so requestRangeUpdate can post again afterwards.
        refreshPending = false;
    }

    @Override
    public AxisLabeler createLabeler() {
        return new PitchAxisLabeler(NoteEditorLayer.this);
    }

    /**
     * Together with getUpperBound this gives an axis of 0 to 128, so getRange is 128. yToPitch
     * still clamps its results to 0 to 127.
     */
    public double getLowerBound() {
        return 0;
    }

    public double getUpperBound() {
        return 128;
    }

    private double getRange() {
        return getUpperBound() - getLowerBound();
    }

    /**
     * Converts the value to a pitch with the global pitch mapper, maps that pitch through the note
     * model, and converts it back. Before note data is bound, the model is null and the value is
     * returned unchanged.
     */
    @Override
    public double snapValue(final double value) {
        double result = value;
        final PitchMapping data = getNoteModel();
        if (data != null) {
            final PitchMapper provider =
                    com.drarovan.flt.app.CursorStyles.getInstance().getPitchMapper();
            result = provider.fromPitch(data.map(provider.toPitch(value)));
        }
        return result;
    }

    /**
     * Converts the screen position to an axis position over 0 to 128, then into a value relative
     * to the item. With no item the result is 0. Any non-null item must be a NoteEvent, or the
     * cast throws.
     */
    @Override
    public double screenToValue(final double screenPos,
                      final Viewport gBox,
                      final TimelineItem hu,
                      final ValueScale scaleProvider,
                      final boolean controllerOnly) {
        final NoteEvent n = (NoteEvent) hu;

        final double sub =
                TimeQuantizer.fromScreen(screenPos, getAxisHeight(), getLowerBound(), getUpperBound(), getPitchScale());
        return hu != null
                ? NoteValueScale.toValue(sub, n)
                : 0;
    }

    /**
     * The inverse of screenToValue. With no item, axis position 0 is converted to screen.
     */
    @Override
    public double valueToScreen(final double source,
                      final Viewport gBox,
                      final TimelineItem hu,
                      final ValueScale scaleProvider) {
        final NoteEvent n = (NoteEvent) hu;

        final double sub = n != null
                ? NoteValueScale.fromValue(source, n)
                : 0;
        return TimeQuantizer.toScreen(sub, getAxisHeight(), getLowerBound(), getUpperBound(), getPitchScale());
    }

    @Override
    public double pitchToY(final double source) {
        return TimeQuantizer.toScreen(source, getAxisHeight(), getLowerBound(), getUpperBound(), getPitchScale());
    }

    @Override
    public int yToPitch(final double source) {
        // The axis position is floored and then clamped, so positions outside the axis still give
        // a pitch in range. For example, 60.7 gives 60, 130.2 gives 127, and -3.1 gives 0.
        return (int) MathUtil.clamp(Math.floor(TimeQuantizer.fromScreen(source, getAxisHeight(),
                getLowerBound(), getUpperBound(),
                getPitchScale())), 0, 127);
    }

    @Override
    protected void onZoomChanged(final double ppt) {
        super.onZoomChanged(ppt);
        // The content height depends on the pitch scale, so it is recomputed after every zoom
        // change.
        updateWidth();
    }


    @Override
    protected void paintLaneItem(final LaneItem r,
                       final LaneTarget session,
                       final String layer,
                       final double absJustify,
                       final double relJustify,
                       final boolean isHoverSearch,
                       final ClipCollector collector) {
        // Only the session, layer and justification arguments are used. The lane item, the hover
        // flag and the collector are ignored.
        getLaneLayout().paint(session, layer, absJustify, relJustify);
    }

    /**
     * Content height is the base row height times the pitch scale. For example, a base of 12 at
     * scale 1.5 gives 18.
     */
    private void updateWidth() {
        final double noteScale = getPitchScale();
        super.setContentHeight(baseRowHeight * noteScale);
    }

    /**
     * Stores the requested height divided by the pitch scale, which reverses updateWidth. A pitch
     * scale of 0 gives an infinite or NaN base.
     */
    @Override
    public void setRowHeight(final double noteSize) {
        final double noteWidth = getPitchScale();
        setBaseRowHeight(noteSize / noteWidth);
    }

    @Override
    protected String getExpressionLaneId() {
        // Every visitLane call in this layer uses this id, both for painting and for finding
        // expression items.
        return "transpose";
    }

    @Override
    protected void onScrolled(final double top) {
        // Scrollbars are updated and the layer repainted after the superclass has handled the new
        // top.
        super.onScrolled(top);
        updateScrollbars();
        repaint();
    }

    @Override
    protected boolean showsPitchLabels() {
        return true;
    }

    @Override
    protected boolean isInverted() {
        return false;
    }

    @Override
    protected long getContentSize() {
        // Unit size times the 128-unit range, truncated to a long.
        return (long) (getUnitSize() * getRange());
    }

    @Override
    public GridStyle getGridStyle() {
        return GridStyles.getDefault();
    }

    @Override
    protected SizeLimits createSizeLimits() {
        // The maximum is unbounded and the minimum comes from getMinimumExtent.
        return new SizeLimits(Long.MAX_VALUE, getMinimumExtent());
    }

    @Override
    protected DragAction createValueDrag(final double justify) {
        final ValueScale envelope = getValueScale();
        final TimelineItem il = getFocusedItem();

        // Returns null when no item has focus. The scale check never fails here, because
        // getValueScale returns a shared instance.
        if (il != null && envelope != null) {
            return new ValueDrag(this,
                    justify,
                    getActiveExpression(),
                    il,
                    envelope,
                    false);
        }
        return null;
    }

    @Override
    protected DragAction createSecondaryDrag(final MouseButton ms,
                                   final DoublePoint contextPos,
                                   final Modifiers mq,
                                   double yArea,
                                   double yDown,
                                   GraphicsContext gc,
                                   final Bounds ia) {


        final DragAction result = super.createSecondaryDrag(ms, contextPos, mq, yArea, yDown, gc, ia);

        return result;
    }

    @Override
    protected DragAction createRubberBandDrag(final MouseButton ms,
                                   final DoublePoint contextPos,
                                   final Modifiers mq,
                                   double yArea,
                                   double yDown,
                                   GraphicsContext gc,
                                   final Bounds ia) {
        // The pointer, modifier and area arguments are ignored. Only the editor and the current
        // selection mode shape the drag.
        return new RubberBandDrag(getEditor(), getEditorSettings().getSelectionMode());


    }

    @Override
    protected DragAction createPrimaryDrag(final MouseButton ms,
                                   final DoublePoint contextPos,
                                   final Modifiers mq,
                                   double yArea,
                                   double yDown,
                                   GraphicsContext gc,
                                   final Bounds ia) {

        DragAction result = null;

        // In expression editing the superclass gets the first chance to create a drag.
        if (isExpressionEditing()) {
            result = super.createPrimaryDrag(ms, contextPos, mq, yArea, yDown, gc, ia);
        }

        // If the superclass made no drag, or expression editing is off, only the selection button
        // can start a note drag. It searches notes between yArea and yDown and drags the note hit
        // under the pointer. Any other button, or a miss, returns null.
        if (result == null) {
            final NoteEditor ct = getEditor();

            final NoteRenderer rend = new NoteRenderer(gc,
                    this,
                    this,
                    getNoteData(),
                    ct,
                    ia);

            if (ms.equals(MouseButton.SELECTION)) {
                final NoteHitFinder selectionInfo = new NoteHitFinder(rend,
                        contextPos,
                        mq);

                visitNotes(selectionInfo,
                        yArea,
                        yDown,
                        RenderScope.all(),
                        false,
                        false);

                final RenderedItem< NoteEvent > selectionInfoItem = (RenderedItem< NoteEvent >) selectionInfo.getHit();
                if (selectionInfoItem != null) {

                    result =
                            createNoteDrag(contextPos,
                                    mq,
                                    ct,
                                    selectionInfo,
                                    selectionInfoItem,
                                    gc,
                                    ia,
                                    yArea,
                                    yDown);
                }
            }
        }
        return result;
    }

    private DragAction createSpreadDrag(final ExpressionPoint note, final DoublePoint contextPos, final double xStart) {
        // The assertion requires expression editing. The returned drag moves the point with a
        // spread model built on this layer.
        assert Checks.checkState(isExpressionEditing());
        final ExpressionSpreadDragAction model = new ExpressionSpreadDragAction(this);
        return new ExpressionDrag(this, note, model, contextPos, getEditor(), false, true);
    }

    @Override
    protected boolean acceptsRectangleSelection(final double xClick,
                          final double yClick,
                          final Modifiers modifiers,
                          final DoubleRectangle selRect) {
        return super.acceptsRectangleSelection(xClick,
                yClick,
                modifiers,
                selRect);
    }

    @Override
    protected DragAction createItemDrag(
            final RenderInfo rendInfo,
            final MouseButton ms,
            final DoublePoint contextPos,
            final Modifiers mq) {

        // rendInfo must be an ExpressionRenderInfo, or the cast throws.
        final ExpressionPoint note = (ExpressionPoint) ((ExpressionRenderInfo) rendInfo).getItem();
        // With the alternate modifier held and a point on an ExpressionCurve, a spread drag
        // replaces the default item drag. A null curve fails the instanceof test and falls through
        // to the superclass.
        if (mq.isAlternate() && note.getCurve() instanceof ExpressionCurve) {
            return createSpreadDrag(note, contextPos, note.getValue());
        }
        return super.createItemDrag(rendInfo, ms, contextPos, mq);
    }

    @Override
    public boolean isCompatible(final TimelineLane event) {
        // Two lanes are compatible only when their kinds are equal.
        return getKind() == event.getKind();
    }

    @Override
    public Collection findItemsIn(final DoubleRectangle rectangle) {

        final Set selectedRenderInfo = new HashSet();

        final Bounds ia = rectangle.toBounds();
        double yClick = rectangle.getLeft();
        double yDown = rectangle.getRight();

        yClick = xToTime(yClick);
        yDown = xToTime(yDown);
        if (yDown == yClick) {
            return Collections.EMPTY_LIST;
        }

        final GraphicsContext gc =
                new TranslatedGraphicsContext(getWindow().getGraphics(), -ia.getX(), -ia.getY(), true);

        final boolean expressionSmallEditor = isExpressionEditing();
        if (expressionSmallEditor) {
            final ExpressionPointRenderer exprRend = new ExpressionPointRenderer(gc,
                    this,
                    this,
                    this,
                    getEditor(),
                    ia,
                    noteData);
            exprRend.setClipToView(false);
            exprRend.setIncludeAll(true);

            final ExpressionRectSelector selector = new ExpressionRectSelector(exprRend,
                    ia.toRectangle());
            selector.setClipToView(false);
            selector.setIncludeAll(true);

            visitLane(selector,
                    getExpressionLaneId(),
                    yClick,
                    yDown,
                    false,
                    getClipCollector());
            // Any expression point found here skips the note search below.
            selectedRenderInfo.addAll(selector.getItems());
        }
        // Notes are searched when expression editing is off, or when it is on but no expression
        // point was found.
        if (!expressionSmallEditor || selectedRenderInfo.isEmpty()) {
            final NoteRenderer noteRend = new NoteRenderer(gc,
                    this,
                    this,
                    getNoteData(),
                    getEditor(),
                    ia);
            noteRend.setClipToView(false);
            noteRend.setIncludeAll(true);

            final NoteRectSelector selector = new NoteRectSelector(noteRend,
                    ia.toRectangle());
            selector.setClipToView(false);
            selector.setIncludeAll(true);

            visitNotes(selector,
                    yClick,
                    yDown,
                    RenderScope.all(),
                    false,
                    false);
            selectedRenderInfo.addAll(selector.getItems());
        }

        // Disposed on every path that reaches this point. The early empty return above never
        // creates the context.
        gc.dispose();
        return selectedRenderInfo;
    }


    @Override
    protected Collection findNotesIn(DoubleRectangle rectangle) {
        final Bounds ia = rectangle.toBounds();
        double yClick = rectangle.getLeft();
        double yDown = rectangle.getRight();

        yClick = xToTime(yClick);
        yDown = xToTime(yDown);
        if (yDown == yClick) {
            return Collections.EMPTY_LIST;
        }

        final GraphicsContext gc =
                new TranslatedGraphicsContext(getWindow().getGraphics(), -ia.getX(), -ia.getY(), true);

        final NoteRenderer noteRend = new NoteRenderer(gc,
                this,
                this,
                getNoteData(),
                getEditor(),
                ia);

        noteRend.setClipToView(false);
        noteRend.setIncludeAll(true);

        final NoteRectSelector selector = new NoteRectSelector(noteRend,
                ia.toRectangle());
        selector.setClipToView(false);
        selector.setIncludeAll(true);

        visitNotes(selector,
                yClick,
                yDown,
                RenderScope.all(),
                false,
                false);

        gc.dispose();
        return selector.getItems();
    }


    /**
     * Selects notes by an arbitrary shape rather than a rectangle. The rectangle spanned by the
     * shape's start and end corners supplies the bounds and the visited time span, while the shape
     * itself decides which notes match. There is no zero-width early return, unlike findNotesIn.
     */
    public Collection collectNotesIn(final SelectionShape patternRange) {
        final Set selectedRenderInfo = new HashSet<>();

        final DoubleRectangle rectangle = DoubleRectangle.fromCorners(patternRange.getStart(), patternRange.getEnd());
        final Bounds ia = rectangle.toBounds();
        final GraphicsContext gc =
                new TranslatedGraphicsContext(getWindow().getGraphics(), -ia.getX(), -ia.getY(), true);

        double yClick = rectangle.getLeft();
        double yDown = rectangle.getRight();
        yClick = xToTime(yClick);
        yDown = xToTime(yDown);

        final NoteRenderer noteRend = new NoteRenderer(gc,
                this,
                this,
                getNoteData(),
                getEditor(),
                ia);

        noteRend.setClipToView(false);
        noteRend.setIncludeAll(true);

        final NoteShapeSelector selector = new NoteShapeSelector(noteRend,
                patternRange);
        selector.setClipToView(false);
        selector.setIncludeAll(true);

        visitNotes(selector,
                yClick,
                yDown,
                RenderScope.all(),
                false,
                false);
        selectedRenderInfo.addAll(selector.getItems());

        gc.dispose();
        return selectedRenderInfo;
    }

    /**
     * The note model itself serves as the pitch mapping, the same object that snapValue maps
     * through.
     */
    @Override
    public PitchMapping getPitchMapping() {
        return getNoteModel();
    }

}
