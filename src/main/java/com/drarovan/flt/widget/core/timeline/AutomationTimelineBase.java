/*
 * Base behaviour for a timeline lane that shows and edits automation: it turns mouse presses and
 * context-menu requests into drag interactions or menu actions on automation events. To find what
 * lies under the pointer, it runs the subclass's own drawing code through hit-test renderers and
 * reads the result back: drawSegment finds events, and drawPoints finds points and insert
 * positions. The lane and curve found by these probes, the hovered event, the drag start time and
 * the selection live in fields. Those fields are shared by the hit tests, the interactions created
 * here and the clean-up in clearDragState. Editing paths run only when supportsEditing() returns
 * true, which it does not by default.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.flt.widget.core.timeline.interaction.AutomationDrawInteraction;
import com.drarovan.flt.widget.core.timeline.interaction.AutomationEventDragAction;
import com.drarovan.flt.widget.core.timeline.interaction.NodeDragInteraction;
import com.drarovan.flt.widget.core.timeline.interaction.TimeClickInteraction;
import com.drarovan.flt.widget.theme.ThemeColor;
import com.drarovan.graphics.BitmapPainter;
import com.drarovan.ramona.core.ModelHandle;
import com.drarovan.ramona.core.ModelHandles;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.Widget;
import com.drarovan.windowing_system.Platform;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

import unnamed.ActionContext;
import unnamed.AutomationCurve;
import unnamed.AutomationEvent;
import unnamed.AutomationInterpolation;
import unnamed.AutomationLane;
import unnamed.AutomationTarget;
import unnamed.CalculatedAutomationCurve;
import unnamed.ContextAction;
import unnamed.CurveMapper;
import unnamed.CurvedAutomationEvent;
import unnamed.DebugAssert;
import unnamed.EditContext;
import unnamed.Interaction;
import unnamed.KeyModifiers;
import unnamed.LaneValueConverter;
import unnamed.LaneView;
import unnamed.Messages;
import unnamed.MouseButton;
import unnamed.NormalizedTarget;
import unnamed.PointRenderer;
import unnamed.RootPanel;
import unnamed.SegmentRenderer;
import unnamed.StoredAutomationCurve;
import unnamed.StyledElement;
import unnamed.Theme;
import unnamed.ThemeResolver;
import unnamed.Viewport;

public abstract class AutomationTimelineBase extends TimelineLaneWidget
	implements StyledElement, TimeQuantizer, AutomationEditor {

	/**
	 * Events in the current selection; null means no selection, and the setters repaint only on a
	 * change.
	 */
	private List selectedEvents;
	/**
	 * Curve found by the latest point or event probe, where hitTestRenderer prefers the stored
	 * curve over the calculated one; clearDragState sets it back to null.
	 */
	private AutomationCurve automationCurve;
	/**
	 * Lane of the latest probe; hitTestSelection and createMoveHandle read null here as nothing
	 * hit.
	 */
	private AutomationLane automationLane;
	/**
	 * Time under the pointer when createMoveHandle began; clearDragState sets it to
	 * -Double.MAX_VALUE as its no-drag marker.
	 */
	private double dragStartValue;
	/**
	 * Event under the pointer, set by hitTestSelection; hitTestRenderer reads this field, so
	 * hitTestSelection must set it first.
	 */
	private AutomationEvent hoveredEvent;
	/**
	 * Gates the delete and insert context-menu items; disableInteractionTemporarily clears it, and
	 * createContextMenu and enableInteraction set it again.
	 */
	protected boolean interactionEnabled = true;

	protected AutomationTimelineBase () {
		super();
	}

	/**
	 * Layout is invalidated after the superclass sets the view, whatever value refresh has.
	 */
	protected final void setAndRefresh(LaneView laneView, boolean refresh) {
		super.setLaneView(laneView, refresh);
		invalidateLayout();
	}

	public Viewport getViewport() {
		return getTimelineModel().getViewport();
	}

	/**
	 * Identity filter: every item passes through unchanged.
	 */
	public List filterItems(List allItems) {
		return allItems;
	}

	protected boolean allowsCurveReset() {
		return true;
	}

	/**
	 * Off by default, so hit tests fall through to the superclass and the context menu ends up
	 * with no action.
	 */
	protected boolean supportsEditing() {
		return false;
	}

	/**
	 * When true, the move-handle probe skips the insert-position search and no insert menu item is
	 * offered.
	 */
	protected boolean isInsertDisabled() {
		return false;
	}

	@Override
	protected int getScaleFactor() {
		// Four pixels scaled for the display, truncated to int.
		return (int) scaledPixels(4L);
	}

	protected abstract void drawCurve(double timeStart, double timeEnd, EditContext measurer,
										AutomationLane lane, AutomationCurve curve, AutomationTarget event);

	protected abstract void drawPoints(PointRenderer renderer, double timeStart, double timeEnd);

	protected abstract void drawSegment(SegmentRenderer measurer, double timeStart, double timeEnd,
										boolean hasStartCap);

	public abstract LaneView createLaneView(AutomationLane lane);

	protected abstract com.drarovan.flt.widget.core.timeline.renderer.TimelineRenderer createRenderer(com.drarovan.graphics.Painter uiPainter,
                                                                                       com.drarovan.base.geom.Rect margin);

	@Override
	public double getZoomLevel() {
		return super.getZoomLevel();
	}

	/**
	 * Grid cells derived from the scale and rounded up: a scale of 1.3 gives ceil(5.2) = 6
	 * divisions.
	 */
	int getGridDivisions() {
		return (int) Math.ceil(getScale() * 4);
	}

	/**
	 * Snaps the time measured from getTimeOffset() onto the grid and passes lastEvent on to
	 * TimeGrid.quantize; lane, curve and event are not consulted.
	 */
	public double quantizeTimeChecked(double time,final AutomationLane lane,final AutomationCurve curve,
                                      final AutomationTarget event,boolean lastEvent)
	{
		return TimeGrid.quantize(getTimeSpan(), time - getTimeOffset(),
				getGridDivisions(), lastEvent);
	}

	/**
	 * Snaps the time over getTimeSpan() and adds the offset back; with the default offset 0, the
	 * result is the grid time itself. Lane, curve and event are not consulted.
	 */
	@Override
	public double quantizeTime(double time,final AutomationLane lane,final AutomationCurve curve,
                               final AutomationTarget event)
	{
		return getTimeOffset() + TimeGrid.quantize(getTimeSpan(),time,getGridDivisions());
	}

	/**
	 * Passes the value through the curve mapper in normalized space: it converts to normalized,
	 * maps, then converts back. With no mapper, which is the default, the value comes back
	 * unchanged.
	 */
	public double convertValue(double value) {
		final CurveMapper curveMapper = getCurveMapper();
		if(null == curveMapper) {
			return value;
		}

		// Once a mapper exists, the target must be a NormalizedTarget, or this cast throws
		// ClassCastException.
		final NormalizedTarget item = (NormalizedTarget) getTarget();
		final double mappedValue = curveMapper.map(item.toNormalized(value));
		return item.fromNormalized(mappedValue);
	}

	public long getTimeOffset() {
		return 0;
	}

	/**
	 * Duration truncated to int; quantizeTime uses it as the grid span.
	 */
	public int getTimeSpan() {
		return (int) getDuration();
	}

	@Override
	public ThemeColor getLaneColor() {
		return getThemeSource().getPalette().getAutomationColor();
	}

	/**
	 * No mapper by default, which makes convertValue the identity.
	 */
	public CurveMapper getCurveMapper() {
		return null;
	}

	@Override
	protected Interaction hitTest(MouseButton btn, DoublePoint pos,
                          KeyModifiers keyFlags, double timeStart, double timeEnd, com.drarovan.graphics.Painter uiPainter, com.drarovan.base.geom.Rect margin)
	{
		return super.hitTest(btn, pos, keyFlags, timeStart, timeEnd, uiPainter, margin);
	}

	/**
	 * Tries, in order: an event under the pointer (segment probe), then a lane point (point
	 * probe), then a drag hit near the cursor line. If none applies, if editing is off, or if the
	 * button is not SELECTION, the superclass decides.
	 */
	@Override
	protected Interaction hitTestSelection(MouseButton btn, DoublePoint pos,
                                   KeyModifiers keyFlags, double timeStart, double timeEnd, com.drarovan.graphics.Painter uiPainter, com.drarovan.base.geom.Rect margin)
	{
		if (supportsEditing() && btn.equals(MouseButton.SELECTION)) {
			final com.drarovan.flt.widget.core.timeline.renderer.EventHitRenderer renderer = findRenderer(
					pos, keyFlags, timeStart, timeEnd, uiPainter, margin);
			// Stored before hitTestRenderer runs, because that method reads the field rather than
			// the renderer.
			hoveredEvent = renderer.getHitEvent();
			if (hoveredEvent != null) {
				return hitTestRenderer(renderer, btn, pos, keyFlags);
			}
			else {
				// No event was hit, so points are probed at the pointer time; the lane and curve
				// land in the shared fields even if no interaction follows.
				final double value = xToTime(pos.getX());
				final com.drarovan.flt.widget.core.timeline.renderer.PointHitRenderer renderer2 = createRendererAt(
						pos, value, this);
				drawPoints(renderer2, timeStart, timeEnd);
				automationLane = renderer2.getLane();
				automationCurve = renderer2.getCurve();
				final AutomationEvent event = renderer2.getEvent();
				if (automationLane != null) {
					final AutomationTarget time = getTarget();
					return hitTestEvent(automationLane, automationCurve,
							time, event, btn, pos, keyFlags);
				}
				else {
					// Used only within 5 scaled pixels of the x of the quantized cursor time: with
					// a cursor line at x=200 and a scale of one, a press at x=203 qualifies and
					// one at x=206 does not. createDragHit returns null by default.
					Interaction hit = createDragHit(value);
					if(null != hit) {
						if(Math.abs(timeToX(quantizeTime(getCursorTime(), automationLane, automationCurve, getTarget()))
								- pos.getX()) < scaledPixels(5L)) {
							return hit;
						}
					}
				}
			}
		}
		return super.hitTestSelection(btn, pos, keyFlags, timeStart, timeEnd, uiPainter, margin);
	}

	protected Interaction createDragHit(double value) {
		return null;
	}

	/**
	 * Maps an event hit to an interaction. Alt, with a target that supports curvature, starts a
	 * curvature drag over the hovered event and its predecessor. Without Alt, it starts a drag of
	 * the event itself. Alt without curvature support, or any other button, gives null.
	 */
	protected Interaction hitTestRenderer(com.drarovan.flt.widget.core.timeline.renderer.HitTestRenderer renderer, MouseButton btn,
                                  DoublePoint pos, KeyModifiers keyFlags)
	{
		assert DebugAssert.check(supportsEditing());
		final com.drarovan.flt.widget.core.timeline.renderer.EventHitRenderer renderer2 = (com.drarovan.flt.widget.core.timeline.renderer.EventHitRenderer) renderer;
		final AutomationEvent item = renderer2.getHitEvent();
		assert DebugAssert.check(item != null);
		if (btn.equals(MouseButton.SELECTION)) {
			final AutomationLane lane = (AutomationLane) item.getParent();
			assert DebugAssert.check(lane != null);
			final AutomationTarget time = lane.getTarget();
			if (keyFlags.isAltDown() && time.supportsCurvature()) {
				// hoveredEvent must belong to this lane, which holds when hitTestSelection set it
				// from the same renderer.
				final int index = lane.indexOf(hoveredEvent);
				assert DebugAssert.check(index >= 0);
				final List items = new ArrayList(2);
				// The first event has no predecessor, so the list then holds only the hovered
				// event.
				if (index > 0) {
					items.add((AutomationEvent) lane.get(index - 1));
				}
				items.add(hoveredEvent);
				return createSelectionDrag(lane, (CurvedAutomationEvent) item, items, pos, item.getValue());
			}
			else if (!keyFlags.isAltDown()) {
				automationLane = lane;
				// The stored curve is preferred; the calculated one is the fallback.
				automationCurve = renderer2.getStoredCurve();
				if(null == automationCurve) {
					automationCurve = renderer2.getCalculatedCurve();
				}
				return createEventDrag(renderer2);
			}
		}
		return null;
	}

	/**
	 * Maps a point hit to an interaction. value is the time under the pointer. The lane's value at
	 * that time comes from converting it through a fresh lane view and interpolating over the
	 * lane's events.
	 */
	protected Interaction hitTestEvent(final AutomationLane lane, final AutomationCurve curve, final AutomationTarget event,
									   AutomationEvent hitEvent, final MouseButton btn,
                                       final DoublePoint pos, KeyModifiers keyFlags)
	{

		assert DebugAssert.check(supportsEditing());

		if (btn.equals(MouseButton.SELECTION)) {
			final double value = xToTime(pos.getX());

			List selected = null;
			if (hitEvent != null) {
				selected = Collections.singletonList(hitEvent);
			}

			// Alt on an event with curvature support starts a curvature drag with no single curved
			// event, only the hit event as the selection.
			if (hitEvent != null && keyFlags.isAltDown() && event.supportsCurvature()) {
				return createSelectionDrag(lane, null, selected, pos, value);
			}

			final RootPanel panel = getRootPanel();
			final Platform dpi = panel.getWindowSystem().getPlatform();
			final LaneView laneView = createLaneView(lane);
			double valuePx = LaneValueConverter.convert(laneView, value, lane);
			double valueWidth = AutomationInterpolation.interpolate(lane.getEvents(), valuePx, lane.getTarget(), false);

			// With a hit event and keys matching the platform's primary modifier, a SHIFT match
			// picks the duplicate drag and otherwise the neighbour drag.
			if (hitEvent != null && keyFlags.matches(dpi.getPrimaryModifier())) {
				if (keyFlags.matches(KeyModifiers.SHIFT)) {
					return createDuplicateDrag(lane, curve, event,
							hitEvent, pos,
							keyFlags, value, valueWidth);
				}
				return createNeighbourDrag(lane, curve, event, hitEvent, pos,
						keyFlags, value, valueWidth);
			}

			// Any other selection press, including one with no hit event, becomes a free-draw
			// interaction.
			return createFreeDrag(lane, curve, event, value, valueWidth, pos,
					keyFlags);
		}
		return null;
	}

	/**
	 * Free drawing with no hit event and an empty affected list; edits go through the edit session
	 * and a handle to the root node's model.
	 */
	protected Interaction createFreeDrag(final AutomationLane lane, final AutomationCurve curve,
												final AutomationTarget event, double value, double valueWidth,
                                                final DoublePoint pos, KeyModifiers keyFlags)
	{
		assert DebugAssert.check(supportsEditing());
		final ModelHandle modelHandle = ModelHandles.of((ModelObject) getRootNode().getModel());
		return new AutomationDrawInteraction(this, lane, curve, event, pos,
				keyFlags, value, valueWidth, null, Collections.EMPTY_LIST,
				getEditSession(), modelHandle);
	}

	/**
	 * Drags the hit event along its stored curve if there is one, else along the calculated curve.
	 * The action also receives the hit value and the event's time at the moment of the press.
	 */
	protected Interaction createEventDrag(com.drarovan.flt.widget.core.timeline.renderer.EventHitRenderer renderer) {
		assert DebugAssert.check(supportsEditing());
		final Widget node = (Widget) renderer.getNode();
		final AutomationEvent hitEvent = renderer.getHitEvent();
		final StoredAutomationCurve curve = renderer.getStoredCurve();
		final CalculatedAutomationCurve calculatedCurve = renderer.getCalculatedCurve();
		final double totalSum = renderer.getHitValue();
		// The event's parent must be an AutomationLane, or this cast throws.
		final AutomationLane lane = (AutomationLane) hitEvent.getParent();
		final DoublePoint pos = renderer.getHitPosition();
		AutomationEventDragAction action;
		action = new AutomationEventDragAction(this, lane,
					(curve != null ? curve : calculatedCurve), getTarget(), pos,
					renderer.getDragMode(), false, true, totalSum, hitEvent.getTime());
		return new NodeDragInteraction(this, node, action,
				pos, getEditSession(), false);
	}

	protected Interaction createSelectionDrag(final AutomationLane lane, final CurvedAutomationEvent event,
											  final List selectedEvents, final DoublePoint pos, double value)
	{
		assert DebugAssert.check(supportsEditing());
		return new CurvatureDragInteraction(this, lane, event, selectedEvents, pos,
				value);
	}

	/**
	 * The selection is the hit event plus its successor, and the affected items also include its
	 * predecessor. At index 2 of 5 events: selected [e2, e3], affected [e2, e1, e3]. At index 0:
	 * selected [e0, e1], affected [e0, e1]. If indexOf gives -1, only the hit event is in each
	 * list.
	 */
	protected Interaction createNeighbourDrag(final AutomationLane lane, final AutomationCurve curve,
											  final AutomationTarget event, AutomationEvent hitEvent, final DoublePoint pos,
                                              KeyModifiers keyFlags, double value, double valueWidth)
	{
		assert DebugAssert.check(supportsEditing());
		final List selected = new ArrayList(2);
		selected.add(hitEvent);
		final List affectedItems = new ArrayList(3);
		affectedItems.add(hitEvent);

		final int index = lane.indexOf(hitEvent);

		if (index >= 0) {
			if (index > 0) {
				affectedItems.add((AutomationEvent) lane.get(index - 1));
			}
			if (index + 1 < lane.size()) {
				selected.add((AutomationEvent) lane.get(index + 1));
				affectedItems.add((AutomationEvent) lane.get(index + 1));
			}
		}
		return new EventDragInteraction(this, lane, curve, event, hitEvent, selected,
				affectedItems, pos, keyFlags, true, value, valueWidth);
	}

	/**
	 * Uses the lane's whole event list as both the selection and the affected items, and passes
	 * false where the neighbour drag passes true.
	 */
	protected Interaction createDuplicateDrag(final AutomationLane lane, final AutomationCurve curve,
											  final AutomationTarget event, AutomationEvent hitEvent, final DoublePoint pos,
                                              KeyModifiers keyFlags, double value, double valueWidth)
	{
		assert DebugAssert.check(supportsEditing());
		final List selected = lane.getEvents();
		return new EventDragInteraction(this, lane, curve, event, hitEvent, selected,
				selected, pos, keyFlags, false, value, valueWidth);
	}

	@Override
	protected Interaction createSecondaryInteraction(MouseButton btn, DoublePoint pos,
                      KeyModifiers keyFlags, double timeStart, double timeEnd, com.drarovan.graphics.Painter uiPainter, com.drarovan.base.geom.Rect margin)
	{
		return super.createSecondaryInteraction(btn, pos, keyFlags, timeStart, timeEnd, uiPainter, margin);
	}

	/**
	 * A SELECTION press becomes a click at the pointer time snapped with the held keys; other
	 * buttons go to the superclass.
	 */
	@Override
	protected Interaction createSelectionHandle(MouseButton btn, DoublePoint pos,
												KeyModifiers keyFlags, double timeStart, double timeEnd, com.drarovan.graphics.Painter uiPainter, com.drarovan.base.geom.Rect margin)
	{
		if (btn.equals(MouseButton.SELECTION)) {
			final double time1 = xToTime(pos.getX());
			final double time2 = snapTime(time1, keyFlags);
			return new TimeClickInteraction(time2);
		}
		return super.createSelectionHandle(btn, pos, keyFlags, timeStart, timeEnd, uiPainter, margin);
	}

	/**
	 * Probes points at the pointer time. A lane hit starts a move from dragStartValue, carrying
	 * the lane's interpolated value there; otherwise the superclass decides.
	 */
	@Override
	protected Interaction createMoveHandle(final MouseButton btn, final DoublePoint pos,
										   final KeyModifiers keyFlags, double timeStart, double timeEnd, com.drarovan.graphics.Painter uiPainter, com.drarovan.base.geom.Rect margin)
	{
		if (supportsEditing() && btn.equals(MouseButton.SELECTION)) {
			dragStartValue = xToTime(pos.getX());
			final com.drarovan.flt.widget.core.timeline.renderer.PointHitRenderer renderer = createRendererAt(
					pos, dragStartValue, this);
			renderer.setFindInsertPosition(!isInsertDisabled());

			drawPoints(renderer, timeStart, timeEnd);
			automationLane = renderer.getLane();
			automationCurve = renderer.getCurve();
			if (automationLane != null) {
				final LaneView laneView = createLaneView(automationLane);
				double valuePx = LaneValueConverter.convert(laneView, dragStartValue, automationLane);
				double valueWidth = AutomationInterpolation.interpolate(automationLane.getEvents(), valuePx, automationLane.getTarget(), false);
				return new AutomationMoveInteraction(this, automationLane, automationCurve, getTarget(), dragStartValue, valueWidth, btn, pos, keyFlags);
			}
		}

		return super.createMoveHandle(btn, pos, keyFlags, timeStart, timeEnd, uiPainter, margin);
	}

	protected abstract com.drarovan.flt.widget.core.timeline.renderer.PointHitRenderer createRendererAt(DoublePoint pos, double value, AutomationTimelineBase nodeModel);

	/**
	 * Runs drawSegment, with hasStartCap false, against a hit-test-only event renderer built over
	 * createRenderer's output, then returns that renderer for its hit results.
	 */
	protected com.drarovan.flt.widget.core.timeline.renderer.EventHitRenderer findRenderer(DoublePoint pos,
                                                                            KeyModifiers keyFlags, double timeStart, double timeEnd, com.drarovan.graphics.Painter uiPainter, com.drarovan.base.geom.Rect margin)
	{
		com.drarovan.flt.widget.core.timeline.renderer.TimelineRenderer baseRenderer = createRenderer(uiPainter,
				margin);
		final com.drarovan.flt.widget.core.timeline.renderer.EventHitRenderer renderer = createEventRenderer(pos,
				keyFlags, baseRenderer);
		renderer.setHitTestOnly(true);
		drawSegment(renderer, timeStart, timeEnd, false);
		return renderer;
	}

	protected abstract com.drarovan.flt.widget.core.timeline.renderer.EventHitRenderer createEventRenderer(DoublePoint pos, KeyModifiers keyFlags, com.drarovan.flt.widget.core.timeline.renderer.TimelineRenderer baseRenderer);

	@Override
	protected boolean acceptsMouse(double timeStart, double timeEnd, KeyModifiers keyFlags) {
		return super.acceptsMouse(timeStart, timeEnd, keyFlags);
	}

	@Override
	protected void populateMenu(ActionContext context) {
		super.populateMenu(context);
	}

	/**
	 * Builds at most one context action: reset curvature (with Alt, if allowed), delete the event
	 * under the pointer, or insert a new event. Whenever needsNewEvent stays true, the insert item
	 * replaces any earlier choice, even when it is null.
	 */
	@Override
	protected ContextAction createContextMenu(final double x, final double y,
                                              KeyModifiers flags)
	{
		final double value = xToTime(x);
		final double roundedValue = snapTime(value, flags);
		final DoublePoint pos = new DoublePoint(x, y);
		// The visible bounds fix the time range that the probes cover.
		final com.drarovan.base.geom.Rect margin = getVisibleBounds();
		final double timeStart = localXToTime(margin.getLeft());
		final double timeEnd = localXToTime(margin.getRight());

		ContextAction action = null;

		boolean needsNewEvent = true;
		if (supportsEditing()) {
			// The hit test draws into a painter on the surface bitmap, shifted by the bounds'
			// top-left corner, and that painter is disposed once the hit event is read.
			final com.drarovan.graphics.Painter uiPainter = new BitmapPainter(getSurface()
					.getBitmap(),-margin.getLeft(), -margin.getTop(), true);

			final AutomationEvent event = findRenderer(pos, flags, timeStart,
					timeEnd, uiPainter, margin).getHitEvent();

			// An event hit suppresses the insert item. When editing is off this stays true, but
			// createInsertMenuItem then returns null.
			needsNewEvent = event == null;
			uiPainter.dispose();

			if (allowsCurveReset() && flags.isAltDown()) {

				if (event != null) {
					// Curvature reset requires curved events; this cast throws otherwise.
					final CurvedAutomationEvent curved = (CurvedAutomationEvent) event;

					action = new ContextAction(Messages
							.text("mouse.automation.reset_curvature.desc"),
							(Consumer<ActionContext>) context -> {
								curved.setCurvature(0.0);
								final AutomationLane lane = (AutomationLane) curved
										.getParent();
								final int index = lane.indexOf(event);

								// The predecessor's curvature is reset as well, but index 0 has no
								// predecessor, and -1 (event no longer in the lane) skips this
								// step too.
								if (index > 0) {
									((CurvedAutomationEvent) lane
											.get(index - 1)).setCurvature(0.0);
								}
							});
				}
				else {
					// With no event under the pointer, the point the probe finds is reset, if
					// there is one, and that also drops the insert item.
					final com.drarovan.flt.widget.core.timeline.renderer.PointHitRenderer renderer = createRendererAt(
							pos, value, this);

					drawPoints(renderer, timeStart, timeEnd);

					final CurvedAutomationEvent curved = (CurvedAutomationEvent) renderer
							.getEvent();

					if (curved != null) {
						action = new ContextAction(Messages
								.text("mouse.automation.reset_curvature.desc"),
								(Consumer<ActionContext>) context -> curved.setCurvature(0.0));
						needsNewEvent = false;
					}
				}
			}
			else if (event != null && interactionEnabled) {
				// A hit event gets a delete item while interaction is enabled, provided Alt is up
				// or curve reset is not allowed.
				final AutomationLane lane = (AutomationLane) event.getParent();
				assert DebugAssert.check(lane != null);

				// Checked again because assertions may be disabled at run time.
				if (lane != null) {
					action = new ContextAction(Messages
							.text("mouse.automation.delete.desc"),
							(Consumer<ActionContext>) context -> lane.remove(event));
				}
			}
		}

		if (needsNewEvent) {
			action = createInsertMenuItem(pos, flags, value,
					roundedValue, timeStart, timeEnd);
		}

		// Interaction is re-enabled once the menu is built, which ends any temporary disable.
		enableInteraction();

		return action;
	}

	/**
	 * Offers an insert item only when editing is on, interaction is enabled, inserts are allowed,
	 * and the point probe finds a target but no existing event.
	 */
	protected ContextAction createInsertMenuItem(final DoublePoint pos,
			KeyModifiers flags, double exactValue, final double roundedValue,
			final double timeStart, final double timeEnd)
	{
		if (supportsEditing() && interactionEnabled && !isInsertDisabled()) {
			final com.drarovan.flt.widget.core.timeline.renderer.PointHitRenderer renderer = createRendererAt(
					pos, exactValue, this);
			renderer.setFindInsertPosition(true);

			drawPoints(renderer, timeStart, timeEnd);

			final AutomationLane lane = renderer.getLane();
			final AutomationEvent event = renderer.getEvent();
			final AutomationCurve curve = renderer.getCurve();
			final AutomationTarget time = renderer.getHitTarget();

			if (event == null && time != null) {

				return new ContextAction(Messages
						.text("mouse.automation.insert.desc"),
						(Consumer<ActionContext>) context -> {
							// The time is worked out when the action runs. On the probed curve, it
							// is the renderer's time aligned by the lane. Off the curve, or
							// without a lane or curve, it is the context's time quantized over the
							// full duration with the last-event flag set.
							double timeValue;
							if (lane != null && curve != null
									&& !renderer.isOutsideCurve()) {
								final double QuantizedTime = renderer
										.getTimeOn(lane,
												curve);
								timeValue = lane.alignTime(
										QuantizedTime, true
								);
							}
							else {
								timeValue = TimeGrid.quantize(
										getDuration(),
										context.getTime(),
										getGridDivisions(),
										true
								);
							}

							// roundedValue is the snapped time captured when the menu was built,
							// not when the action runs.
							drawCurve(roundedValue, timeValue,
									context, lane, curve,
									time);
						});
			}
		}
		return null;
	}

	/**
	 * Drops the drag state once: it sets dragStartValue to the marker, clears lane, curve and
	 * selection, then repaints. It does nothing when no drag is active or when the marker is
	 * already set.
	 */
	protected final void clearDragState() {
		if (isDragging()) {
			assert DebugAssert.checkState(isDragging());
			// -Double.MAX_VALUE marks that no drag state is held
			if (dragStartValue != -Double.MAX_VALUE) {
				dragStartValue = -Double.MAX_VALUE;
			}
			else {
				return;
			}
			automationLane = null;
			automationCurve = null;
			selectedEvents = null;

			repaint();
		}
	}

	@Override
	protected void onInteractionEnd(Interaction interaction) {
		super.onInteractionEnd(interaction);

		// Only interactions that this widget owns clear its drag state.
		if (isDragging()
				&& interaction.getOwner() == this) {
			clearDragState();
		}
	}

	@Override
	protected void onDeactivate() {
		clearDragState();
		super.onDeactivate();
	}

	public List getSelectedEvents() {
		return selectedEvents;
	}

	/**
	 * Objects.equals handles null and compares lists element by element, so an equal new list
	 * neither replaces the field nor triggers a repaint.
	 */
	public void setSelectedEvents(final List newSelection) {
		if (!Objects.equals(newSelection, selectedEvents)) {
			selectedEvents = newSelection;
			repaint();
		}
	}

	/**
	 * Repaints only when a selection existed.
	 */
	public void clearSelection() {
		if (selectedEvents != null) {
			selectedEvents = null;
			repaint();
		}
	}

	public AutomationLane getAutomationLane() {
		return automationLane;
	}

	public AutomationCurve getAutomationCurve() {
		return automationCurve;
	}

	public Theme resolveTheme(final ThemeResolver resolver) {
		return resolver.getTheme();
	}

	public void enableInteraction() {
		interactionEnabled = true;
	}

	/**
	 * Blocks the delete and insert menu items until the double-click interval plus one has passed.
	 * Without a root panel, nothing re-enables them until enableInteraction runs.
	 */
	public void disableInteractionTemporarily() {
		interactionEnabled = false;
		RootPanel root = getRootPanel();
		if (root != null) {
			long delta = (long) root.getWindowSystem().getDoubleClickTime() + 1L;
			Messages.scheduler().runAfter(() -> interactionEnabled = true, delta);
		}
	}
}
