/*
 * Abstract base for a timeline widget that turns pointer input into interactions chosen by editing
 * mode, and paints the active time range behind its content. Presses, raw pointer input and target
 * lookups are routed by the mode the parameter source reports to overridable hooks, most of which
 * return false or null here. createInteraction and pickInteraction choose a factory by button and
 * mode, and createRegionInteraction builds edge drags or a boundary drag between two touching
 * items. The hovered field follows this widget's own interactions through the lifecycle callbacks,
 * and each change repaints. attach needs a TimelineSettings ancestor, and onDetach releases the
 * timeline data.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.DoubleSize;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.interaction.BoundaryDrag;
import com.drarovan.flt.widget.core.timeline.interaction.DelegatingDrag;
import com.drarovan.flt.widget.core.timeline.interaction.DragHandler;
import com.drarovan.flt.widget.core.timeline.renderer.RenderedItem;
import com.drarovan.flt.widget.theme.Theme;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.InvariantFailedException;

import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.math3.util.FastMath;

import unnamed.AttachContext;
import unnamed.ContextAction;
import unnamed.FadeAction;
import unnamed.InputModifiers;
import unnamed.Interaction;
import unnamed.InvariantCheck;
import unnamed.ListenerHost;
import unnamed.MouseButton;
import unnamed.ObjectModel;
import unnamed.ParameterSource;
import unnamed.PointerEvent;
import unnamed.ResolvedColor;
import unnamed.Selection;
import unnamed.SelectionRange;
import unnamed.TimeRange;
import unnamed.TimedObject;
import unnamed.TimelineAnchor;
import unnamed.TimelineData;
import unnamed.TimelineElement;
import unnamed.TimelineObject;
import unnamed.ValueListener;
import unnamed.WidgetObserver;

public abstract class AbstractTimelineWidget extends TimelineWidget implements TimelineElement {
    protected WidgetObserver stateObserver = new TimelineWidgetObserver(this);
    /**
     * Kept as a field so that the instance added in attachListener is the same one removed in
     * detachListener.
     */
    protected ValueListener valueListener = new TimelineValueListener(this);
    /**
     * The interaction currently highlighted. When non-null its owner is this widget, as
     * checkInvariants asserts, and within this class it changes only through setHovered and
     * clearHovered.
     */
    protected Interaction hovered;

    protected AbstractTimelineWidget() {
    }

    /**
     * Installs the data and the edit flag, then clears any anchor so a new data set starts without
     * one. attach calls this with the current data and the editable flag of the TimelineSettings
     * ancestor.
     */
    protected final void resetTo(final TimelineData data, final boolean editable) {
        super.setTimelineData(data);
        this.setEditable(editable);
        this.setAnchor((TimelineAnchor) null);
    }

    @Override
    protected void attachListener(final ListenerHost host) {
        // The listener is registered only when the host exposes a listenable; a host without one
        // is attached through super alone.
        super.attachListener(host);
        if (host.getListenable() != null) {
            host.getListenable().addListener(this.valueListener);
        }
    }

    @Override
    protected void detachListener(final ListenerHost host) {
        // Removes the listener before super detaches, which is attachListener's order reversed.
        if (host.getListenable() != null) {
            host.getListenable().removeListener(this.valueListener);
        }
        super.detachListener(host);
    }

    @Override
    public boolean isInteractive() {
        return this.isEnabled();
    }

    @Override
    protected boolean allowsSelection() {
        return true;
    }

    public FadeAction findAt(final CoreDataObject object, final double time) {
        return this.getTimeline().findAt(object, time);
    }

    /**
     * Returns true at once when a target lies under the point, so no mode hook runs. Otherwise the
     * first mode the source reports wins, checked in the order select, draw, erase, move, with
     * onDefaultPress as the last case. Without overrides select delegates to onDefaultPress and
     * every other hook returns false, so only a press over a target is handled.
     */
    @Override
    protected boolean onPress(final double x, final double y, final InputModifiers modifiers) {
        if (this.hasTargetAt(x, y)) {
            return true;
        }
        final ParameterSource source = this.getParameterSource();
        if (source.isSelectMode()) {
            return this.onSelectPress(x, y, modifiers);
        }
        if (source.isDrawMode()) {
            return this.onDrawPress(x, y, modifiers);
        }
        if (source.isEraseMode()) {
            return this.onEditPress(x, y, modifiers);
        }
        if (source.isMoveMode()) {
            return this.onMovePress(x, y, modifiers);
        }
        return this.onDefaultPress(x, y, modifiers);
    }

    protected boolean onDefaultPress(final double x, final double y, final InputModifiers modifiers) {
        return false;
    }

    /**
     * Delegates to the generic press, so a subclass that overrides only onDefaultPress also covers
     * select mode.
     */
    protected boolean onSelectPress(final double x, final double y, final InputModifiers modifiers) {
        return this.onDefaultPress(x, y, modifiers);
    }

    protected boolean onDrawPress(final double x, final double y, final InputModifiers modifiers) {
        return false;
    }

    protected boolean onEditPress(final double x, final double y, final InputModifiers modifiers) {
        return false;
    }

    protected boolean onMovePress(final double x, final double y, final InputModifiers modifiers) {
        return false;
    }

    @Override
    protected void onInput(final PointerEvent event) {
        // The eraser button goes to onEraseInput in every mode, and the menu button does too when
        // a target lies under the event. Only after these checks does the mode decide, in the same
        // order as onPress. Every hook here is empty.
        if (event.getMouseButtons().contains(MouseButton.ERASER)) {
            this.onEraseInput(event);
            return;
        }
        if (event.getMouseButtons().contains(MouseButton.MENU) && this.hasTargetAt(event.getX(), event.getY())) {
            this.onEraseInput(event);
            return;
        }
        final ParameterSource source = this.getParameterSource();
        if (source.isSelectMode()) {
            this.onSelectInput(event);
        }
        else if (source.isDrawMode()) {
            this.onEditInput(event);
        }
        else if (source.isEraseMode()) {
            this.onEraseInput(event);
        }
        else if (source.isMoveMode()) {
            this.onMoveInput(event);
        }
        else {
            this.onOtherInput(event);
        }
    }

    protected void onOtherInput(final PointerEvent event) {
    }

    protected void onSelectInput(final PointerEvent event) {
    }

    protected void onEditInput(final PointerEvent event) {
    }

    protected void onEraseInput(final PointerEvent event) {
    }

    protected void onMoveInput(final PointerEvent event) {
    }

    @Override
    protected ContextAction findTarget(final double x, final double y, final InputModifiers modifiers) {
        // In draw mode a target is looked up only where an item lies under the point, so drawing
        // on empty space yields none. Erase and move modes never yield a target; select and any
        // other mode use findDefaultTarget.
        final ParameterSource source = this.getParameterSource();
        if (source.isDrawMode()) {
            if (this.findFirstAt(x, y) != null) {
                return this.findDefaultTarget(x, y, modifiers);
            }
            return null;
        }
        else if (source.isEraseMode()) {
            return null;
        }
        else if (source.isMoveMode()) {
            return null;
        }
        else {
            return this.findDefaultTarget(x, y, modifiers);
        }
    }

    protected ContextAction findDefaultTarget(final double x, final double y, final InputModifiers modifiers) {
        return null;
    }

    protected boolean hasTargetAt(final double x, final double y) {
        return false;
    }

    @Override
    protected Interaction createInteraction(final MouseButton button, final double x, final double y, final InputModifiers modifiers, final int clickCount) {
        // Converts the visible bounds to a time span. For example, visible x 100..400 gives
        // startTime xToTime(100) and endTime xToTime(400). A new rectangle with the same bounds is
        // passed as the area, and no graphics context is passed.
        final LongRectangle bounds = this.getVisibleBounds();
        final double startTime = this.xToTime(bounds.getX());
        final double endTime = this.xToTime(bounds.getRight());
        final LongRectangle area = new LongRectangle(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
        final DoublePoint point = new DoublePoint(x, y);
        // With the selection button in draw mode, an edit interaction is tried first when snapping
        // is off or no item lies under the point. If that yields null, the general pick below
        // still runs, and super is the last resort.
        if (this.getParameterSource().isDrawMode() && button.equals(MouseButton.SELECTION) && (!this.isSnapEnabled(modifiers) || this.findFirstAt(x, y) == null)) {
            final Interaction editInteraction = this.createEditInteraction(button, point, modifiers, startTime, endTime, null, area);
            if (editInteraction != null) {
                return editInteraction;
            }
        }
        final Interaction interaction = this.pickInteraction(button, point, modifiers, startTime, endTime, null, area);
        if (interaction != null) {
            return interaction;
        }
        return super.createInteraction(button, x, y, modifiers, clickCount);
    }

    /**
     * Snapping is on for every modifier set by default. Only while it is on do pickInteraction and
     * createInteraction treat an item under the point as hit.
     */
    protected boolean isSnapEnabled(final InputModifiers modifiers) {
        return true;
    }

    protected Interaction pickInteraction(final MouseButton button, final DoublePoint point, final InputModifiers modifiers, final double startTime, final double endTime, final GraphicsContext graphics, final LongRectangle area) {
        // overItem is true only when snapping is on and something lies under the point. It decides
        // whether draw mode creates an edit interaction.
        final boolean overItem = this.isSnapEnabled(modifiers) && this.findFirstAt(point.getX(), point.getY()) != null;
        final ParameterSource source = this.getParameterSource();
        // The eraser button, or the menu button over a target in draw mode, is handled before the
        // button check, so these never reach the mode switch. Any other button except selection
        // yields null.
        if (button.equals(MouseButton.ERASER) || (button.equals(MouseButton.MENU) && source.isDrawMode() && this.hasTargetAt(point.getX(), point.getY()))) {
            return this.createMoveInteraction(button, point, modifiers, startTime, endTime, graphics, area);
        }
        if (!button.equals(MouseButton.SELECTION)) {
            return null;
        }
        if (source.isSelectMode()) {
            return this.createSelectInteraction(button, point, modifiers, startTime, endTime, graphics, area);
        }
        // In draw mode over an item this branch is skipped and the erase, move and fallback checks
        // decide instead.
        if (source.isDrawMode() && !overItem) {
            return this.createEditInteraction(button, point, modifiers, startTime, endTime, graphics, area);
        }
        if (source.isEraseMode()) {
            return this.createMoveInteraction(button, point, modifiers, startTime, endTime, graphics, area);
        }
        if (source.isMoveMode()) {
            return this.createDrawInteraction(button, point, modifiers, startTime, endTime, graphics, area);
        }
        return this.createFallbackInteraction(button, point, modifiers, startTime, endTime, graphics, area);
    }

    /**
     * Returns null, which makes createInteraction fall back to super.
     */
    protected Interaction createFallbackInteraction(final MouseButton button, final DoublePoint point, final InputModifiers modifiers, final double startTime, final double endTime, final GraphicsContext graphics, final LongRectangle area) {
        return null;
    }

    protected Interaction createSelectInteraction(final MouseButton button, final DoublePoint point, final InputModifiers modifiers, final double startTime, final double endTime, final GraphicsContext graphics, final LongRectangle area) {
        return null;
    }

    /**
     * The edit, move and draw factories all default to createFallbackInteraction. Overriding that
     * one method therefore covers every mode a subclass leaves alone.
     */
    protected Interaction createEditInteraction(final MouseButton button, final DoublePoint point, final InputModifiers modifiers, final double startTime, final double endTime, final GraphicsContext graphics, final LongRectangle area) {
        return this.createFallbackInteraction(button, point, modifiers, startTime, endTime, graphics, area);
    }

    protected Interaction createMoveInteraction(final MouseButton button, final DoublePoint point, final InputModifiers modifiers, final double startTime, final double endTime, final GraphicsContext graphics, final LongRectangle area) {
        return this.createFallbackInteraction(button, point, modifiers, startTime, endTime, graphics, area);
    }

    protected Interaction createDrawInteraction(final MouseButton button, final DoublePoint point, final InputModifiers modifiers, final double startTime, final double endTime, final GraphicsContext graphics, final LongRectangle area) {
        return this.createFallbackInteraction(button, point, modifiers, startTime, endTime, graphics, area);
    }

    // Builds an edge drag for the item under the point, or a drag of the boundary between two touching items.
    protected final Interaction createRegionInteraction(final DoublePoint point, final InputModifiers modifiers, final RenderedItem item, final LongRectangle area) {
        final DoubleRectangle bounds = item.getBounds();
        final double left = bounds.getLeft();
        final double right = bounds.getRight();
        final double width = right - left;
        final int handleSize = this.getEdgeHandleSize();
        final ObjectModel model = this.getObjectModel();
        DragHandler dragHandler = null;
        boolean adjacent = false;
        // Items no wider than two handle sizes get no handles: dragHandler stays null and the
        // method returns null.
        if (width > handleSize * 2) {
            // The edge zone is the handle size, capped at a third of the width. For example,
            // handleSize 6 and bounds 100..160 give width 60 and edge min(6, 20) = 6.
            final int edge = (int)FastMath.min((double)handleSize, width / 3.0);
            final double x = point.getX();
            // Both tests must hold, so on a wide item nearEnd means within edge of the right side.
            // In the example x = 157 passes x >= 106 and x >= 154, so nearEnd is 1 and nearStart
            // is 0.
            final int nearEnd = (x >= left + edge && x >= right - edge) ? 1 : 0;
            final int nearStart = (x <= left + edge && x <= right - edge) ? 1 : 0;
            if (this.allowsResize(modifiers)) {
                // The inner zone is half an edge and the outer zone one and a half edges. Edge 6
                // gives inner 3 and outer 9, so x = 157 has outerEnd 1 (x >= 151) and innerEnd 1
                // (x >= 157).
                final int inner = edge / 2;
                final int outer = edge + inner;
                final int outerEnd = (x >= left + outer && x >= right - outer) ? 1 : 0;
                final int outerStart = (x <= left + outer && x <= right - outer) ? 1 : 0;
                final int innerEnd = (x >= left + inner && x >= right - inner) ? 1 : 0;
                final int innerStart = (x <= left + inner && x <= right - inner) ? 1 : 0;
                if (outerEnd != 0 || outerStart != 0) {
                    // Probes a strip 0.2 high at the pointer's y that reaches outer on both sides
                    // of the hit edge. With right 160 and outer 9 the strip spans x 151..169, so a
                    // neighbour starting at 160 is caught together with the item.
                    final Collection items = this.collectItems(new DoubleRectangle((outerEnd != 0) ? (right - outer) : (left - outer), point.getY() - 0.1, outer * 2, 0.2));
                    // Exactly two items must be found. One item, or three or more, skips the pair
                    // logic and leaves the single-item edge handling below.
                    if (items.size() == 2) {
                        final Iterator iterator = items.iterator();
                        final CoreDataObject first = (CoreDataObject)iterator.next();
                        final CoreDataObject second = (CoreDataObject)iterator.next();
                        final TimedObject firstEvent = (TimedObject)this.castEvent(first);
                        final TimedObject secondEvent = (TimedObject)this.castEvent(second);
                        TimedObject earlier;
                        TimedObject later;
                        CoreDataObject earlierObject;
                        CoreDataObject laterObject;
                        // Orders the pair by start time. When both start at the same time, the
                        // first item iterated becomes the later one.
                        if (firstEvent.getStart() < secondEvent.getStart()) {
                            earlier = firstEvent;
                            later = secondEvent;
                            earlierObject = first;
                            laterObject = second;
                        }
                        else {
                            earlier = secondEvent;
                            later = firstEvent;
                            earlierObject = second;
                            laterObject = first;
                        }
                        // Only items that touch exactly count, with end equal to start compared by
                        // ==. Setting adjacent blocks the single-item drag below, even when no
                        // pair handler is built.
                        if (earlier.getEnd() == later.getStart()) {
                            adjacent = true;
                            boolean split = false;
                            // Inside the inner zone shouldSplit chooses between a boundary drag
                            // and nothing; if it refuses, no handler is made and the method
                            // returns null. Between the inner and outer zones, an end-side hit
                            // uses createStartEdgePairInteraction and a start-side hit uses
                            // createEndEdgeInteraction.
                            if (innerEnd != 0 || innerStart != 0) {
                                split = this.shouldSplit(point, firstEvent, secondEvent);
                            }
                            else if (outerEnd != 0) {
                                dragHandler = this.createStartEdgePairInteraction(point, modifiers, first, second, item);
                            }
                            else if (outerStart != 0) {
                                dragHandler = this.createEndEdgeInteraction(point, modifiers, first, second, item);
                            }
                            if (split) {
                                // The boundary is the item position plus the earlier item's
                                // duration when near the end, otherwise the item position itself.
                                // For example, position 10 and duration 4 give 14.
                                return this.createResizeInteraction(model, earlierObject, laterObject, (nearEnd != 0) ? (item.getPosition() + earlier.getDuration()) : item.getPosition());
                            }
                        }
                    }
                }
            }
            // Falls back to a single-item edge drag only when no touching neighbour was found at
            // the edge.
            if (dragHandler == null && !adjacent) {
                if (nearEnd != 0) {
                    dragHandler = this.createStartEdgeInteraction(point, modifiers, item);
                }
                else if (nearStart != 0) {
                    dragHandler = this.createEdgeInteraction(point, modifiers, item);
                }
            }
        }
        if (dragHandler != null) {
            final CoreDataObject object = (CoreDataObject)item.getItem();
            List objects;
            // A selected item drags the whole selection with it; an unselected item is dragged
            // alone.
            if (model.isSelected(object)) {
                objects = model.getSelectedObjects().getValue();
            }
            else {
                objects = Collections.singletonList(object);
            }
            return new DelegatingDrag(dragHandler, object, objects, model, true, false);
        }
        return null;
    }

    protected boolean shouldSplit(final DoublePoint point, final TimedObject first, final TimedObject second) {
        // isInsideRegion is false here, so by default every inner-zone hit on touching items
        // becomes a boundary drag.
        return !this.isInsideRegion(point);
    }

    protected BoundaryDrag createResizeInteraction(final ObjectModel model, final CoreDataObject first, final CoreDataObject second, final double boundary) {
        return new BoundaryDrag(first, second, model, boundary);
    }

    protected DragHandler createEdgeInteraction(final DoublePoint point, final InputModifiers modifiers, final RenderedItem item) {
        return null;
    }

    protected DragHandler createStartEdgeInteraction(final DoublePoint point, final InputModifiers modifiers, final RenderedItem item) {
        return null;
    }

    protected DragHandler createEndEdgeInteraction(final DoublePoint point, final InputModifiers modifiers, final CoreDataObject first, final CoreDataObject second, final RenderedItem item) {
        // The pair variants default to the single-item creators, so the neighbour is ignored
        // unless a subclass overrides them.
        return this.createEdgeInteraction(point, modifiers, item);
    }

    protected DragHandler createStartEdgePairInteraction(final DoublePoint point, final InputModifiers modifiers, final CoreDataObject first, final CoreDataObject second, final RenderedItem item) {
        return this.createStartEdgeInteraction(point, modifiers, item);
    }

    public boolean selectPair(final double time, final CoreDataObject first, final CoreDataObject second, final boolean flag) {
        // Leaves the selection untouched and returns false when both objects are already selected.
        // Otherwise it replaces the selection with exactly the two objects and returns true.
        final Selection selection = this.getObjectModel().getSelection();
        if (selection.contains(first) && selection.contains(second)) {
            return false;
        }
        selection.clear();
        selection.add(first);
        selection.add(second);
        return true;
    }

    /**
     * Off by default, which skips the whole touching-pair branch in createRegionInteraction.
     */
    protected boolean allowsResize(final InputModifiers modifiers) {
        return false;
    }

    protected TimelineObject castEvent(final Object o) {
        // A cast of anything that is not a TimelineObject throws ClassCastException.
        // createRegionInteraction further casts the result to TimedObject.
        return (TimelineObject)o;
    }

    protected boolean isInsideRegion(final DoublePoint point) {
        return false;
    }

    /**
     * Called from paintOverlay with times taken from the clip widened by the paint margin, and the
     * unwidened clip as the area.
     */
    protected abstract void paintContent(final GraphicsContext p0, final double p1, final double p2, final LongRectangle p3);

    @Override
    protected void paint(final GraphicsContext graphics, final double startTime, final double endTime, final LongRectangle area) {
        // Range backgrounds are filled first and super.paint runs last, so whatever super paints
        // lies above the fills.
        if (this.shouldPaintRegions()) {
            final Theme theme = this.getTheme();
            final long areaX = area.getX();
            final long areaRight = area.getRight();
            final long areaY = area.getY();
            final long areaWidth = area.getWidth();
            final long areaHeight = area.getHeight();
            boolean fillWhole = true;
            final TimeRange hovered = this.getTimeline().getActiveRange();
            if (hovered != null) {
                // A selection range is highlighted even when inactive; any other range only while
                // it is active.
                final boolean isSelection = hovered instanceof SelectionRange;
                if (hovered.isActive() || isSelection) {
                    // The pixel bounds come from this widget's range start and end; the range
                    // object only decides whether to highlight.
                    final double rangeStart = this.getRangeStart();
                    final double rangeEnd = this.getRangeEnd();
                    final double rangeStartX = this.timeToX(rangeStart);
                    final double rangeEndX = this.timeToX(rangeEnd);
                    // Paint the active range highlighted and the parts outside it in the default color.
                    if (rangeEndX - rangeStartX > 5.0) {
                        fillWhole = false;
                        final double left = areaX;
                        final double min = Math.min(rangeStartX, areaRight);
                        if (left < min) {
                            graphics.setColor(this.defaultColor(theme));
                            graphics.rectangle(left, areaY, min - left, areaHeight);
                            graphics.fill();
                        }
                        final double max = Math.max(rangeStartX, areaX);
                        final double min2 = Math.min(rangeEndX, areaRight);
                        if (max < min2) {
                            graphics.setColor(this.selectedColor(theme));
                            graphics.rectangle(max, areaY, min2 - max, areaHeight);
                            graphics.fill();
                        }
                        if (rangeEndX < areaRight) {
                            graphics.setColor(this.defaultColor(theme));
                            graphics.rectangle(Math.max(rangeEndX, areaX), areaY, areaRight - Math.max(rangeEndX, areaX), areaHeight);
                            graphics.fill();
                        }
                    }
                }
            }
            // Reached when there is no qualifying range or it is too narrow; the whole area then
            // takes the selected color.
            if (fillWhole) {
                graphics.setColor(this.selectedColor(theme));
                graphics.rectangle(areaX, areaY, areaWidth, areaHeight);
                graphics.fill();
            }
        }
        super.paint(graphics, startTime, endTime, area);
    }

    protected boolean shouldPaintRegions() {
        return true;
    }

    protected ResolvedColor selectedColor(final Theme theme) {
        return theme.getSelectedRangeColor().resolve(this);
    }

    protected ResolvedColor defaultColor(final Theme theme) {
        return theme.getRangeColor().resolve(this);
    }

    @Override
    protected boolean isClipped() {
        return true;
    }

    @Override
    protected void paintOverlay(final GraphicsContext graphics) {
        final LongRectangle clip = graphics.getClipBounds();
        // Widens the clip by the paint margin on both sides before converting to times, so items
        // that start or end just outside the clip are still painted. For example, clip x 100..300
        // with margin 20 paints the times for x 80..320.
        this.paintContent(graphics, this.xToTime(clip.getX() - this.getPaintMargin()), this.xToTime(clip.getRight() + this.getPaintMargin()), clip);
        super.paintOverlay(graphics);
    }

    @Override
    public void onInteractionAdded(final Interaction interaction) {
        super.onInteractionAdded(interaction);
        // Added interactions become hovered only on hoverable widgets, while started ones always
        // do.
        if (this.isHoverable()) {
            this.setHovered(interaction);
        }
    }

    @Override
    public void onInteractionChanged(final Interaction interaction) {
        super.onInteractionChanged(interaction);
        // Clears the highlight only when the changed interaction is the hovered one.
        this.clearHovered(interaction);
    }

    @Override
    protected void onInteractionStarted(final Interaction interaction) {
        super.onInteractionStarted(interaction);
        this.setHovered(interaction);
    }

    @Override
    protected void onInteractionEnded(final Interaction interaction) {
        super.onInteractionEnded(interaction);
        this.clearHovered(interaction);
    }

    protected void setHovered(final Interaction interaction) {
        // The same interaction returns early without a repaint. The old one is cleared first,
        // which repaints. An interaction owned by another widget therefore leaves hovered null
        // instead of keeping the old highlight.
        if (this.hovered == interaction) {
            return;
        }
        if (this.hovered != null) {
            this.clearHovered(this.hovered);
        }
        if (interaction.getOwner() != this) {
            return;
        }
        this.hovered = interaction;
        this.repaint();
    }

    protected void clearHovered(final Interaction interaction) {
        // Ignores every interaction except the current one, so ending or changing an unrelated
        // interaction keeps the highlight.
        if (interaction == this.hovered) {
            this.hovered = null;
            this.repaint();
        }
    }

    protected boolean isHoverable() {
        return false;
    }

    public abstract Collection findItems(final DoubleRectangle p0);

    protected Collection collectItems(final DoubleRectangle rectangle) {
        // Empty here, so createRegionInteraction never finds a pair unless a subclass overrides
        // this.
        return Collections.emptyList();
    }

    public Collection findItemsAt(final double x, final double y) {
        // Queries a 1 by 1 rectangle whose corner is the point.
        return this.findItems(new DoubleRectangle(x, y, 1.0, 1.0));
    }

    public Object findFirstAt(final double x, final double y) {
        final Collection itemsAt = this.findItemsAt(x, y);
        // A null or empty result gives null. Otherwise the result is whichever item the
        // collection's iteration yields first.
        if (itemsAt != null && !itemsAt.isEmpty()) {
            return itemsAt.iterator().next();
        }
        return null;
    }

    @Override
    protected void attach(final AttachContext context) {
        super.attach(context);
        // Requires a TimelineSettings ancestor. The assert below runs only when Java assertions
        // are enabled, and the editable flag is read from that ancestor.
        final TimelineSettings settings = (TimelineSettings)this.findAncestor(TimelineSettings.class);
        assert InvariantCheck.holds(settings != null);
        this.resetTo(this.getTimelineData(), settings.isEditable());
    }

    @Override
    protected void onDetach() {
        // Releases the data before super detaches.
        this.releaseTimelineData(this.getTimelineData());
        super.onDetach();
    }

    public void onResize(final DoubleSize size) {
    }

    @Override
    public void checkInvariants() throws InvariantFailedException {
        super.checkInvariants();
        assert InvariantCheck.holds(this.hovered == null || this.hovered.getOwner() == this);
        // While attached with an active interaction, a widget that is not hoverable may hover only
        // that active interaction.
        assert InvariantCheck.holds(this.hovered == null || !this.isAttached() || this.getInteractionManager().getActiveInteraction() == null || this.isHoverable() || this.getInteractionManager().getActiveInteraction() == this.hovered);
    }

    protected void refresh() {
        this.repaint();
    }

    /**
     * Returns no file by default, so callers must handle null.
     */
    public File exportFile(final CoreDataObject object) {
        return null;
    }
}
