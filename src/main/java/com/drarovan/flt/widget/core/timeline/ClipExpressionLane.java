/*
 * Expression lane for a single clip: it paints the clip's expression curve, templates and note
 * expressions as stacked layers, and turns mouse input into clip moves, value drags and spread
 * drags. Construction goes through create, which runs init (base setup, lane settings from the
 * KeyMode, and storing that KeyMode as render context) and then complete. Spread support depends
 * on attachment: onAttached asks the owning ExpressionNode for a NoteEvent and, only when one
 * exists, builds the SpreadRenderer and observes that event's change signal; onDetached undoes
 * both. Hit tests and rubber-band selection run the same layer painting with hit-collecting
 * renderers.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.Bounds;
import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.flt.widget.core.timeline.interaction.ClipMoveAction;
import com.drarovan.flt.widget.core.timeline.interaction.ExpressionSpreadDragAction;
import com.drarovan.flt.widget.core.timeline.interaction.SelectionEventDragAction;
import com.drarovan.flt.widget.core.timeline.interaction.TrackWriteDrag;
import com.drarovan.flt.widget.core.timeline.renderer.ExpressionCurveRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.ExpressionItemRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.ExpressionTemplateRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.HitListRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.HitRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.HitSelectionRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.ItemRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.NoteExpressionRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.SelectionRenderer;
import com.drarovan.graphics.OffscreenGraphics;

import java.util.Collection;
import java.util.List;

import unnamed.HitItem;
import unnamed.ExpressionItem;
import unnamed.ExpressionNode;
import unnamed.KeyMode;
import unnamed.ClipCollector;
import unnamed.EventLayer;
import unnamed.ClipLaneView;
import unnamed.Project;
import unnamed.LaneContext;
import unnamed.Scope;
import unnamed.LaneScope;
import unnamed.NoteEvent;
import unnamed.Checks;
import unnamed.InteractionHelper;
import unnamed.SpreadRenderer;
import unnamed.ColorProvider;
import unnamed.MouseAction;
import unnamed.SpreadModelOwner;
import unnamed.LaneMarker;
import unnamed.HitResult;
import unnamed.PaintHint;
import unnamed.MouseButton;
import unnamed.ButtonClicks;
import unnamed.ValueOrigin;
import unnamed.DragMode;
import unnamed.ClipModel;
import unnamed.ExpressionEvent;
import unnamed.Clip;
import unnamed.ThemeColor;
import unnamed.ColorScheme;
import unnamed.ColorSchemes;
import unnamed.ConstantFactor;
import unnamed.SpreadModel;

public class ClipExpressionLane extends ExpressionLane implements ClipLaneView, SpreadModelOwner {

   private final InteractionHelper interactionHelper = new ExpressionLaneInteraction(this);
   /**
    * KeyMode passed to init; the curve and note renderers receive it, and onAttached uses it to
    * pick the NoteEvent.
    */
   private KeyMode renderContext;
   /**
    * Set only by onAttached when a NoteEvent is found, and cleared in onDetached; createMarker and
    * getSpreadModel depend on whether it is null.
    */
   private SpreadRenderer spreadHandle;
   /**
    * Note event whose change signal is observed for the lane's lifetime while attached; null when
    * detached or when the node has none.
    */
   private NoteEvent spreadSource;

   /**
    * Two-phase setup: init must run before complete, and the assertion checks that completion took
    * effect.
    */
   public static ClipExpressionLane create(final boolean editable, final LaneContext context, final KeyMode keyMode) {
       final ClipExpressionLane lane = new ClipExpressionLane();
      lane.init(editable, context, keyMode);
      lane.complete();
      assert Checks.isTrue(lane.isComplete());
      return lane;
   }

   protected ClipExpressionLane() {
      super();
   }

   /**
    * Base initialization runs before the KeyMode's lane settings are applied, and the KeyMode is
    * kept afterwards for the renderers.
    */
   protected final void init(final boolean editable, final LaneContext context, final KeyMode midiRenderContext) {
      super.initialize(editable, context);
      this.applySettings(midiRenderContext.getLaneSettings());
      this.renderContext = midiRenderContext;
   }

   @Override
   protected boolean supportsSpread() {
      return true;
   }

   /**
    * Reports no hit for any point; items in this lane are picked through the renderer passes in
    * createSelectionAction and findItemsIn.
    */
   @Override
   public boolean hitTestPoint(final double x, final double y) {
      return false;
   }

   @Override
   protected MouseAction createMoveAction(final double x) {
      final Clip clip = this.getClip();
      final EventLayer eventLayer = this.getEventLayer();
      // No move action is returned when either the event layer or the clip is missing; otherwise
      // the move covers the current selection.
      if (eventLayer == null || clip == null) {
         return null;
      }

      return new ClipMoveAction(this, x, this.getSelection(), eventLayer, clip, true);
   }

   @Override
   public HitResult findHitItem(final double x, final double y, final ButtonClicks buttonClicks, final DoubleRectangle invalRect, final int level) {
      return super.findHitItem(x, y, buttonClicks, invalRect, level);
   }

   @Override
   protected MouseAction createSelectionAction(final MouseButton mouseButton, final DoublePoint positionOfButton, final ButtonClicks buttonClicks, final double x, final double y, final com.drarovan.graphics.GraphicsContext g, final Bounds bounds) {
      // A selection click first runs a hit-test-only render pass. A hit there selects the item
      // (unless it is selected) and starts a TrackWriteDrag of the selected items; with no hit,
      // the base selection behaviour takes over.
      if (mouseButton.equals(MouseButton.SELECTION)) {
         // This renderer records the item under positionOfButton over the current paint range
         // instead of drawing it, because setHitTestOnly is set before renderItems.
         final ExpressionItemRenderer renderer = new ExpressionItemRenderer(g, this, this, this.getProject(), bounds);
         final HitSelectionRenderer hitSelectionRenderer = new HitSelectionRenderer(renderer, positionOfButton, buttonClicks);
         hitSelectionRenderer.setHitTestOnly(true);
         this.renderItems(hitSelectionRenderer, x, y, this.getPaintRange(), false, false);
         final HitItem hitItem = (HitItem) hitSelectionRenderer.getHitItem();
         if (hitItem != null) {
             // An item that is already selected is not selected again, so the current selection is
             // left as it is.
             if (!this.getSelection().contains(hitItem)) {
                 this.getSelection().select(hitItem);
             }
             return new TrackWriteDrag(hitItem);
         }
      }

      return super.createSelectionAction(mouseButton, positionOfButton, buttonClicks, x, y, g, bounds);
   }

   @Override
   protected MouseAction createExpressionDragAction(final DragMode mode, final ExpressionEvent selectionEvent,
         final List selection, final DoublePoint dragStartPosition, final double x) {
      // Reached only when spreads are supported, which this lane always reports; the value drag
      // starts at dragStartPosition over the given selection.
      assert Checks.isTrue(this.supportsSpread());
      return new ExpressionValueDragAction(this, mode, selectionEvent, selection, dragStartPosition, x);
   }

   @Override
   protected MouseAction createExpressionAction(final SelectionRenderer hitSelectionRenderer, final MouseButton mouseButton, final DoublePoint positionOfButton, final ButtonClicks buttonClicks) {
      // The renderer must be a HitRenderer holding a hit item, because the cast and getEvent run
      // without a null check. An alternate click on an item whose event is an ExpressionEvent
      // starts a spread drag; every other case goes to the base.
      final ExpressionItem hitItem = (ExpressionItem) ((HitRenderer) hitSelectionRenderer).getHitItem();
      if (buttonClicks.isAlternate() && hitItem.getEvent() instanceof ExpressionEvent) {
         return this.createSpreadAction(hitItem, positionOfButton, hitItem.getValue());
      }

      return super.createExpressionAction(hitSelectionRenderer, mouseButton, positionOfButton, buttonClicks);
   }

   private MouseAction createSpreadAction(final ExpressionItem hitItem, final DoublePoint positionOfButton, final double initialDistance) {
      assert Checks.verify(this.supportsSpread());
      // The spread drag is wrapped in a SelectionEventDragAction on the hit item, anchored at the
      // click position.
      final ExpressionSpreadDragAction spreadAction = new ExpressionSpreadDragAction(this);
      return new SelectionEventDragAction(this, hitItem, spreadAction, positionOfButton, this.getProject(), false,
            true);
   }

   /**
    * Paints four layers through paintLayer with the same scope id, time grid and highlight colour.
    * They are, in order: a curve pass, the templates, a second curve pass that differs in one
    * constructor flag and also gets the selection and focused item, and the note expressions. The
    * base content is painted last.
    */
   @Override
   protected void paintContent(final com.drarovan.graphics.GraphicsContext g, final double x, final double y, final Bounds bounds,
         final boolean selected) {
      final Project project = this.getProject();
      final Clip clip = this.getClip();
      final String paintScopeId = this.getPaintScopeId();

      // Null while no NoteEvent is attached; every layer receives it as it is.
      final SpreadRenderer spreadRenderer = this.getSpreadRenderer();
      final ClipCollector timeGrid = this.getTimeGrid();

      final ColorProvider engFactory = this.getStyle().getColors().getHighlightColors();
      final ThemeColor hCol = engFactory.getColor(this);
      engFactory.getColor(this);

      final long xOff = this.getXOffset();
      final int width = this.getWidthInPixels();

      final LaneContext painter = this.getLaneContext();
      // Theme expression line colour resolved for this lane and adjusted by fixed amounts; only
      // the template and note layers use it, and the curve passes use the highlight colour.
      final ThemeColor lineColor = this.getStyle().getPalette().getTimeline().getExpression().getLine().resolve(this).adjust(0.0f, -0.4f, 0.5f);

      {
         final ExpressionCurveRenderer renderer = new ExpressionCurveRenderer(g, clip, this, this, this,
               project, bounds, true, true, spreadRenderer, xOff, width, this.getRenderContext());
         renderer.setSelected(selected);
         renderer.setColor(hCol);
         renderer.setActive(true);
         renderer.setDimmed(false);
         renderer.setSelected(selected);
         this.paintLayer(painter, renderer, paintScopeId, x, y, selected, timeGrid);
      }

      {
         final ExpressionTemplateRenderer templateRenderer = new ExpressionTemplateRenderer(g, this, this, this, project, bounds,
               selected, spreadRenderer, xOff, width);

         templateRenderer.setColor(hCol);
         templateRenderer.setLineColor(lineColor);
         templateRenderer.setActive(true);
         templateRenderer.setDimmed(false);
         templateRenderer.setSelected(selected);
         this.paintLayer(painter, templateRenderer, paintScopeId, x, y, selected, timeGrid);
      }

      {
         final ExpressionCurveRenderer renderer = new ExpressionCurveRenderer(g, clip, this, this, this,
               project, bounds, true, false, spreadRenderer, xOff, width, this.getRenderContext());

         renderer.setSelected(selected);
         renderer.setColor(hCol);
         renderer.setSelection(this.getSelection());
         renderer.setFocus(this.getFocusedItem());
         renderer.setActive(true);
         renderer.setDimmed(false);
         renderer.setSelected(selected);
         this.paintLayer(painter, renderer, paintScopeId, x, y, selected, timeGrid);
      }

      {
         final NoteExpressionRenderer notesRenderer = new NoteExpressionRenderer(g, this, this, this, project,
               bounds,
               false, spreadRenderer, xOff, width, this.getRenderContext());
         notesRenderer.setSelected(selected);
         notesRenderer.setColor(hCol);
         notesRenderer.setLineColor(lineColor);
         notesRenderer.setActive(true);
         notesRenderer.setDimmed(false);
         notesRenderer.setSelected(selected);
         this.paintLayer(painter, notesRenderer, paintScopeId, x, y, selected, timeGrid);
      }
      super.paintContent(g, x, y, bounds, selected);
   }

   @Override
   protected ItemRenderer createOverlayRenderer(final com.drarovan.graphics.GraphicsContext graphics,
                                        final Bounds bounds) {
      // The overlay draws only note expressions and gets no spread renderer, so the spread state
      // does not affect it.
      final NoteExpressionRenderer renderer = new NoteExpressionRenderer(graphics, this, this, this,
            this.getProject(), bounds, false, null, this.getXOffset(), this.getWidthInPixels(), this.getRenderContext());
      renderer.setActive(true);
      renderer.setDimmed(false);
      return renderer;
   }

   @Override
   public boolean isSameLane(final LaneItem item) {
      // Items belong to this lane when they share the same owner object, compared by identity, not
      // equals.
      return this.getOwner() == item.getOwner();
   }

   /**
    * Rubber-band lookup. It paints the note expression layer into offscreen graphics offset by the
    * negated rectangle origin, and a HitListRenderer sized to the rectangle collects the items. A
    * non-empty result is returned directly; only an empty one falls back to the base lookup.
    */
   @Override
   public Collection findItemsIn(final DoubleRectangle selectionRect) {
      final boolean fastRendering = true;

      final Bounds bounds = selectionRect.toBounds();
      final com.drarovan.graphics.GraphicsContext g = new OffscreenGraphics(this.getSurface().getDevice(), -bounds.getX(), -bounds.getY(),
            fastRendering);

      final double startX = this.toPaintCoordinate(selectionRect.getX());
      final double startY = this.toPaintCoordinate(selectionRect.getY());

      final NoteExpressionRenderer hitSelectionRenderer = new NoteExpressionRenderer(g, this, this, this, this.getProject(),
            bounds, false, null, this.getXOffset(),
            this.getWidthInPixels(), this.getRenderContext());
      hitSelectionRenderer.setActive(true);
      hitSelectionRenderer.setDimmed(false);
      final HitListRenderer listPainter = new HitListRenderer(hitSelectionRenderer,
            bounds.getSize());
      listPainter.setActive(true);
      listPainter.setDimmed(false);
      this.paintLayer(this.getLaneContext(), listPainter, this.getPaintScopeId(), startX, startY,
            false, this.getTimeGrid());
      // The graphics are disposed before the list is read, and the collected items stay in
      // listPainter.
      g.dispose();
      final List hitItems = listPainter.getItems();

      if (!hitItems.isEmpty()) {
         return hitItems;
      }
      return super.findItemsIn(selectionRect);
   }

   /**
    * The clip is looked up by the paint scope id (see getClipKey); the key must be non-null, and
    * the cast requires the stored object to be a Clip.
    */
   public Clip getClip() {
      final String key = this.getClipKey();
      assert Checks.isTrue(key != null);
      return (Clip) this.getClipForKey(key);
   }

   @Override
   protected String getClipKey() {
      return this.getPaintScopeId();
   }

   @Override
   public ColorScheme getColorScheme() {
      return ColorSchemes.getDefault();
   }

   /**
    * End minus start, for example a clip from 4.0 to 10.0 gives 6.0.
    */
   protected double getClipLength() {
      final Clip clip = this.getClip();
      return clip.getEnd() - clip.getStart();
   }

   @Override
   public LaneMarker createMarker() {
      // A clip-specific marker is made only while a spread renderer exists; otherwise the base
      // marker is used.
      if (this.spreadHandle == null) {
         return super.createMarker();
      }
      return new ClipExpressionMarker(this.getTimeline(), this.getClip());
   }

   @Override
   protected void onWidthChanged(final double length) {
      // Width changes go through the base handler and then recompute the content length.
      super.onWidthChanged(length);
      this.updateLength();
   }

   @Override
   public void onSizeChanged(final PaintHint paintHint) {
      // Size changes only recompute the content length and do not call the base handler.
      this.updateLength();
   }

   protected void updateLength() {
      final double paintWidth = this.getPaintWidth();
      // Content length is the relative length times the current paint width, for example 0.5 at
      // 800 gives 400.
      super.setContentLength(this.relativeLength * paintWidth);
   }

   @Override
   public void setLength(final double length) {
      // The inverse of updateLength: 400 at a paint width of 800 stores 0.5. A zero paint width
      // yields an infinite or NaN fraction under double division.
      this.setRelativeLength(length / this.getPaintWidth());
   }

   @Override
   protected void onScaleChanged(final double xScale) {
      super.onScaleChanged(xScale);
      // Layout is invalidated after the base scale handling has run.
      this.invalidateLayout();
   }

   protected SpreadRenderer createSpreadRenderer(final LaneScope scope) {
      // Built from the current clip, a constant factor of 1.0 and the timeline.
      return new SpreadRenderer(this.getClip(), new ConstantFactor(1.0),
            this.getTimeline());
   }

   public SpreadRenderer getSpreadRenderer() {
      return this.spreadHandle;
   }

   @Override
   protected void paint(final com.drarovan.graphics.GraphicsContext g, final double xposition, final double yposition,
         final Bounds bounds) {
      super.paint(g, xposition, yposition, bounds);
      // The center marker is painted after the base paint, so its line lies over the lane content.
      this.paintCenterMarker(g, xposition, yposition, bounds);
   }

   /**
    * Draws a one-pixel horizontal line across the bounds, only when the clip's origin is CENTER;
    * without a clip nothing is drawn.
    */
   protected void paintCenterMarker(final com.drarovan.graphics.GraphicsContext g, final double x, final double y, final Bounds bounds) {
      final Clip clip = this.getClip();
      if (clip == null || !clip.getOrigin().equals(ValueOrigin.CENTER)) {
         return;
      }

      g.setLineWidth(1.0);
      g.setColor(this.getLaneStyle().getCenterLineColor().resolve(this));
      // Long division truncates, so a height of 101 gives 50, and the line is drawn at
      // TimeQuantizer.snap(49).
      final long ypos = this.getHeight() / 2L;
      final double ypos2 = TimeQuantizer.snap(ypos - 1L);
      g.moveTo(bounds.getX(), ypos2);
      g.lineTo(bounds.getMaxX(), ypos2);
      g.stroke();
   }

   @Override
   protected void onAttached(final Scope scope) {
      // Base attachment runs first, and the owner node must be an ExpressionNode. The spread
      // renderer and observation are set up only when that node yields a NoteEvent for the render
      // context.
      super.onAttached(scope);
      final ExpressionNode node = (ExpressionNode) scope.getOwnerNode();
      this.spreadSource = node.getNoteEvent(this.renderContext);
      if (this.spreadSource != null) {
         this.spreadHandle = this.createSpreadRenderer((LaneScope) scope);
         // The observation is bound to the lane's lifetime, so onDetached can drop it with
         // release.
         this.observe(this.getLifetime(), this.spreadSource.getChangeSignal());
      }
   }

   @Override
   protected void onDetached(final Scope s) {
      // Released and cleared before base detachment, mirroring onAttached; nothing is released
      // when no note event was found.
      if (this.spreadSource != null) {
         this.release(this.getLifetime());
         this.spreadSource = null;
         this.spreadHandle = null;
      }
      super.onDetached(s);
   }

   @Override
   protected ClipCollector getTimeGrid() {
      return this.timeGrid;
   }

   public KeyMode getRenderContext() {
      return this.renderContext;
   }

   @Override
   public ClipModel getClipModel() {
      return this.getClip();
   }

   @Override
   public SpreadModel getSpreadModel() {
      return this.getSpreadRenderer();
   }
}
