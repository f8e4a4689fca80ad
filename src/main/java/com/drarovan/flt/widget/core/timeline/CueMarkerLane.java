/*
 * Ruler lane that paints cue markers and their templates and maps mouse and menu input onto them.
 * Hit tests paint the markers with hit-collecting renderers into offscreen graphics, trying the
 * marker layer first and the template layer only when it finds nothing. A hit starts a marker
 * drag, rectangle queries return the collected list, and the context menu offers a launch, a
 * rename or a launch-from-time action. The rename and launch key actions act on the project's
 * focused object, not on a hit.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.Bounds;
import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.flt.widget.core.timeline.interaction.CueMarkerDragAction;
import com.drarovan.flt.widget.core.timeline.interaction.SelectionEventDragAction;
import com.drarovan.flt.widget.core.timeline.interaction.TimeDragAction;
import com.drarovan.flt.widget.core.timeline.renderer.CueMarkerHitRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.CueMarkerListRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.CueMarkerRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.CueMarkerTemplateRenderer;
import com.drarovan.graphics.OffscreenGraphics;
import com.drarovan.ramona.core.CoreDataObject;

import java.util.Collection;
import java.util.function.Consumer;

import unnamed.MarkerItem;
import unnamed.LaunchableMarker;
import unnamed.TimeGrid;
import unnamed.CueMarker;
import unnamed.RulerContext;
import unnamed.PlaybackController;
import unnamed.ContextMenuProvider;
import unnamed.Project;
import unnamed.Checks;
import unnamed.Messages;
import unnamed.ContextAction;
import unnamed.MouseAction;
import unnamed.EditActions;
import unnamed.MenuEvent;
import unnamed.ContextMenuBuilder;
import unnamed.Dialogs;
import unnamed.MouseButton;
import unnamed.ButtonClicks;
import unnamed.DraggableMarker;
import unnamed.TransportActions;

public class CueMarkerLane extends TimelineRulerLane implements ContextMenuProvider {

   /**
    * Two-phase setup: init registers actions, then complete runs, and the assertion checks that
    * completion took effect.
    */
   public static CueMarkerLane create(final RulerContext rulerContext, final boolean showOnlyTimeZoomPanel) {
      final CueMarkerLane arrangerLane = new CueMarkerLane();
      arrangerLane.init(rulerContext, showOnlyTimeZoomPanel);
      arrangerLane.complete();
      assert Checks.isTrue(arrangerLane.isComplete());
      return arrangerLane;
   }

   protected CueMarkerLane() {
      super();
   }

   /**
    * Rename and launch are bound after the base actions are registered; both handlers read the
    * project's focused object.
    */
   protected final void init(final RulerContext rulerContext, final boolean showOnlyTimeZoomPanel) {
      super.initialize(rulerContext, showOnlyTimeZoomPanel);
      this.registerActions();
      this.addAction(EditActions.RENAME, this::renameSelectedCueMarker);
      this.addAction(TransportActions.LAUNCH, this::launchCue);
   }

   @Override
   public boolean isSelectable() {
      // The lane itself is never selectable; clicks act on markers instead.
      return false;
   }

   @Override
   protected void paintCueMarkers(final com.drarovan.graphics.GraphicsContext g, final double xposition, final double yposition,
         final Bounds bounds) {
      // Base content, then markers, then templates, so templates are drawn last.
      super.paintCueMarkers(g, xposition, yposition, bounds);
      final Project project = this.getProject();
      this.paintItems(new CueMarkerRenderer(g, this, this, project, bounds), xposition, yposition);
      this.paintItems(new CueMarkerTemplateRenderer(g, this, this, project, bounds), xposition, yposition);
   }

   /**
    * Paints the marker layer into offscreen graphics offset by the negated rectangle origin, and a
    * list renderer collects the markers inside selectionRect. Templates are not searched and there
    * is no fallback, so the result can be empty.
    */
   @Override
   public Collection findCueMarkersIn(final DoubleRectangle selectionRect) {
      final boolean fastRendering = true;

      final Bounds bounds = selectionRect.toBounds();
      final com.drarovan.graphics.GraphicsContext g = new OffscreenGraphics(this.getSurface().getDevice(), -bounds.getX(), -bounds.getY(), fastRendering);

      final double startX = this.toPaintCoordinate(selectionRect.getX());
      final double startY = this.toPaintCoordinate(selectionRect.getMaxX());

      final CueMarkerRenderer hitSelectionRenderer = new CueMarkerRenderer(g, this, this, this.getProject(), bounds);

      final CueMarkerListRenderer listPainter = new CueMarkerListRenderer(hitSelectionRenderer, selectionRect);
      this.paintItems(listPainter, startX, startY);
      g.dispose();
      return listPainter.getItems();
   }

   @Override
   protected MouseAction createDefaultDragAction(final MouseButton mouseButton, final DoublePoint positionOfButton,
                                         final ButtonClicks buttonClicks,
                                         final double x, final double y, final com.drarovan.graphics.GraphicsContext g,
                                         final Bounds bounds) {
      return super.createDefaultDragAction(mouseButton, positionOfButton, buttonClicks, x, y, g, bounds);
   }

   @Override
   protected MouseAction createCueMarkerAction(final MouseButton mouseButton, final DoublePoint positionOfButton,
         final ButtonClicks buttonClicks, final double x, final double y, final com.drarovan.graphics.GraphicsContext g, final Bounds bounds) {

      final Project project = this.getProject();
      // A selection click hit-tests the marker layer and, only on a miss, repeats the test on the
      // template layer, replacing the first hit renderer. Other buttons, or a miss on both layers,
      // go to the base.
      if (mouseButton == MouseButton.SELECTION) {
         final CueMarkerRenderer hitSelectionRenderer = new CueMarkerRenderer(g, this, this,
               project, bounds);
         CueMarkerHitRenderer hit = new CueMarkerHitRenderer(hitSelectionRenderer, positionOfButton,
               buttonClicks);
         this.paintItems(hit, x, y);
         if (hit.getHitItem() == null) {
            final CueMarkerTemplateRenderer tplHitSelectionRenderer = new CueMarkerTemplateRenderer(g, this, this,
                  project, bounds);
            hit = new CueMarkerHitRenderer(tplHitSelectionRenderer, positionOfButton,
                  buttonClicks);
            this.paintItems(hit, x, y);
         }

         // Any hit item must be a DraggableMarker for this cast.
         final DraggableMarker item = (DraggableMarker) hit.getHitItem();
         if (item != null) {
            // The hit offset is handed to the marker drag, which is wrapped in a
            // SelectionEventDragAction on the hit item.
            final double sel = hit.getHitOffset();
             final CueMarkerDragAction resizeAction = new CueMarkerDragAction(this, project, sel, Messages.MOVE_CUE_MARKER
            );
            return new SelectionEventDragAction(this, item, resizeAction, positionOfButton, project, false);
         }
      }

      return super.createCueMarkerAction(mouseButton, positionOfButton, buttonClicks, x, y, g, bounds);
   }

   @Override
   protected MouseAction createTrimAction(final MouseButton mouseButton, final DoublePoint positionOfButton, final ButtonClicks buttonClicks,
         final double x, final double y, final com.drarovan.graphics.GraphicsContext g, final Bounds bounds) {
      // No hit test here: the click x becomes a time, is snapped according to the clicks, and a
      // TimeDragAction starts from it.
      final double time = this.xToTime(positionOfButton.getX());
      final double updatedTime = this.snapTime(time, buttonClicks);
      return new TimeDragAction(updatedTime);
   }

   @Override
   protected boolean acceptsDrag(final double x, final double y, final MouseButton mouseButton, final int osMask,
         final ButtonClicks buttonClicks) {
      // Accepts every drag, whatever the position, button or modifiers.
      return true;
   }

   /**
    * Builds one context action for a click at (x, y). A launchable marker gets a launch action;
    * otherwise a template under the click gets a rename action; with neither, playback launches
    * from the snapped click time after TimelineMath.quantize. The launch flags are the negation of
    * isModifierPressed.
    */
   @Override
   protected ContextAction createMenuAction(final double x, final double y, final ButtonClicks v) {
      final Bounds localBounds = this.getLocalBounds();
      final com.drarovan.graphics.GraphicsContext g = new OffscreenGraphics(this.getSurface().getDevice(), -localBounds.getX(),
            -localBounds.getY(), true);

      final double time = this.toPaintCoordinate(localBounds.getX());
      final double yPos = this.toPaintCoordinate(localBounds.getMaxX());

      final DoublePoint position = new DoublePoint(x, y);
      final Project project = this.getProject();
      final Bounds bounds = g.getClipBounds();
      // Snapped up front but used only in the final fallback branch.
      final double clickTime = this.snapTime(this.xToTime(x), v);

      final CueMarkerRenderer hitSelectionRenderer = new CueMarkerRenderer(g, this, this, project, bounds);
      final CueMarkerHitRenderer hit = new CueMarkerHitRenderer(hitSelectionRenderer, position, v);
      this.paintItems(hit, time, yPos);
      final MarkerItem item = (MarkerItem) hit.getHitItem();

      final String terminology;
      final Consumer<MenuEvent> action;
      // A hit that is not launchable, or no hit at all, moves on to the template test.
      if (item instanceof LaunchableMarker) {
         terminology = Messages.get("action.launch.name");
         final boolean shiftDown = !v.isModifierPressed();
         action = e -> ((LaunchableMarker) item).launch(shiftDown);
      } else {
         final CueMarkerTemplateRenderer tplHitSelectionRenderer = new CueMarkerTemplateRenderer(g, this, this, project, bounds);
         final CueMarkerHitRenderer hitTpl = new CueMarkerHitRenderer(tplHitSelectionRenderer, position, v);
         this.paintItems(hitTpl, time, yPos);
         final MarkerItem itemTpl = (MarkerItem) hitTpl.getHitItem();
         if (itemTpl != null) {
            terminology = Messages.get("mouse.cue_marker.rename.desc");
            action = e -> this.openRenameDialog((CueMarker) itemTpl);
         } else {
            final PlaybackController playbackController = this.getContext().getPlaybackController();
            final double snapTime = clickTime;
            final double snapClickTime = TimelineMath.quantize(snapTime);
            final boolean shiftDown = !v.isModifierPressed();
            terminology = Messages.get("mouse.ruler.launch.desc");
            action = e -> playbackController.launchFrom(snapClickTime, shiftDown, shiftDown);
         }
      }

      // Disposed after all hit passes; the returned lambdas hold no reference to the graphics.
      g.dispose();
      return new ContextAction(terminology, action);
   }

   private void launchCue() {
      // Launches with true, and only when the focused object is a LaunchableMarker; any other
      // focus does nothing.
      final CoreDataObject dataObj = (CoreDataObject) this.getProject().getFocusedObject().getValue();
      if (dataObj instanceof LaunchableMarker) {
         ((LaunchableMarker) dataObj).launch(true);
      }
   }

   private void renameSelectedCueMarker() {
      // Opens the rename dialog only when the focused object is a CueMarker.
      final CoreDataObject dataObj = (CoreDataObject) this.getProject().getFocusedObject().getValue();
      if (dataObj instanceof CueMarker) {
         this.openRenameDialog((CueMarker) dataObj);
      }
   }

   private void openRenameDialog(final CueMarker cueMarker) {
      Dialogs.show(new RenameCueMarkerDialog(this, cueMarker));
   }

   /**
    * Hit-tests markers, then templates on a miss, and adds a rename entry when the hit is a
    * CueMarker. The template renderer gets prepare and update before the entry is added. A
    * separator and the base entries are always appended, even without a hit.
    */
   @Override
   public void populateContextMenu(final ContextMenuBuilder builder, final double x, final double y, final ButtonClicks v) {
      final Bounds localBounds = this.getLocalBounds();
      final com.drarovan.graphics.GraphicsContext g = new OffscreenGraphics(this.getSurface().getDevice(), -localBounds.getX(),
            -localBounds.getY(), true);

      final Bounds bounds = g.getClipBounds();
      final DoublePoint position = new DoublePoint(x, y);
      final double time = this.toPaintCoordinate(localBounds.getX());
      final double yPos = this.toPaintCoordinate(localBounds.getMaxX());

      final Project project = this.getProject();

      final CueMarkerRenderer hitSelectionRenderer = new CueMarkerRenderer(g, this, this, project, bounds);
      final CueMarkerHitRenderer hit = new CueMarkerHitRenderer(hitSelectionRenderer, position, v);
      this.paintItems(hit, time, yPos);
      MarkerItem item = (MarkerItem) hit.getHitItem();

      final CueMarkerTemplateRenderer tplHitSelectionRenderer = new CueMarkerTemplateRenderer(g, this, this, project, bounds);
      if (item == null) {
         final CueMarkerHitRenderer hitTpl = new CueMarkerHitRenderer(tplHitSelectionRenderer, position, v);
         this.paintItems(hitTpl, time, yPos);
         item = (MarkerItem) hitTpl.getHitItem();
      }

      final TimeGrid painter = this.getTimeGrid();
      if (item instanceof CueMarker) {
         final CueMarker cueMarker = (CueMarker) item;
         tplHitSelectionRenderer.prepare(time, yPos, painter);
         tplHitSelectionRenderer.update(time, yPos, painter);
         builder.addItem("Rename Cue Marker ...", () -> this.openRenameDialog(cueMarker));
      }
      g.dispose();
      builder.addSeparator();
      super.populateContextMenu(builder, x, y, v);
   }

   @Override
   protected long getHoldDelay() {
      // The hold delay is toDelay applied to 14.
      return this.toDelay(14L);
   }

}
