/*
 * Drag interaction that selects a timeline event and, when it has a DragHandler, turns the drag
 * into an edit of the selected events. A press records the press time and, for the selection
 * button, the selection flags. The first drag past the threshold selects the event if needed and
 * starts the handler's edit over the current selection, and each later drag calls
 * updateEditEvents. Release finishes the edit and cancel cancels it. Without a handler, the
 * cursor, tooltip, painting and mouse-move behavior fall back to the base interaction. With one,
 * most of them are delegated.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.Point;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.windowing_system.CursorStyle;

import java.io.File;
import java.util.List;

import unnamed.ActiveSelectionModel;
import unnamed.Checks;
import unnamed.DragInteraction;
import unnamed.DragInput;
import unnamed.EventFilter;
import unnamed.FadeAction;
import unnamed.InteractionGroup;
import unnamed.MenuBuilder;
import unnamed.MouseButton;
import unnamed.Modifiers;
import unnamed.PressInput;
import unnamed.ReleaseInput;
import unnamed.Selection;
import unnamed.SelectionKind;
import unnamed.SelectionModel;
import unnamed.Widget;

public class SelectionEventDragAction extends DragInteraction {

	/**
	 * May be null. Null means plain selection and move behavior with no event editing.
	 */
	private final DragHandler editor;

	/**
	 * True between beginEventEditing and the finish or cancel. It gates the handler's mouse-speed
	 * and still-cursor requests and the handler's drag cursor.
	 */
	private boolean editing;
	private double pressValue;
	private PressInput pressEvent;
	private CoreDataObject event;
	private DoublePoint startPoint;
	/**
	 * The selected list captured when the edit starts. Each drag compares the current selection
	 * against it.
	 */
	private List originalValues;
	private boolean extendSelection;
	private boolean toggleSelection;
	/**
	 * When true, an extend-select press replaces the selection instead of adding to it.
	 */
	private final boolean allowDeselect;
	/**
	 * Records that the handler received willStartOnLeftPress. Only then is
	 * willNoLongerStartOnLeftPress forwarded, so the two handler calls stay paired.
	 */
	private boolean startedEditing;

	public SelectionEventDragAction(AbstractTimelineWidget widget,
		CoreDataObject dataObject,
		DragHandler editor,
		DoublePoint startPoint,
		ActiveSelectionModel sel,
		boolean performSelection)
	{
		// Delegating constructor with allowDeselect set to false.
		this(widget, dataObject, editor, startPoint, (SelectionModel) sel, performSelection, false);
	}

	public SelectionEventDragAction(AbstractTimelineWidget widget,
		CoreDataObject dataObject,
		DragHandler editor,
		DoublePoint startPoint,
		SelectionModel sel,
		boolean performSelection,
		boolean allowDeselect)
	{
		super(sel, performSelection);

		// These checks run only when assertions are enabled. The editor is not checked and may be
		// null.
		assert Checks.checkArgument(widget != null);
		assert Checks.checkArgument(dataObject != null);
		assert Checks.checkArgument(startPoint != null);
		assert Checks.checkArgument(sel != null);

		this.editor = editor;
		this.event = dataObject;
		this.startPoint = startPoint;
		this.allowDeselect = allowDeselect;
	}

	@Override
	public void init(Widget aggregated, MouseButton button, double x, double y, Modifiers mods) {
		super.init(aggregated, button, x, y, mods);

		if (editor != null) {
			// The handler is initialized with the same widget, button, position and modifiers as
			// this interaction.
			editor.init(aggregated, button, x, y, mods);
		}
	}

	@Override
	protected void willStartOnLeftPress(Modifiers mods) {
		super.willStartOnLeftPress(mods);

		if (editor != null) {
			final SelectionModel selection = getSelection();
			final SelectionKind selectionKind = selection.getSelectionKind();

			// The handler is prepared only when the selection kind is supported and at least one
			// item is selected. Otherwise startedEditing stays false.
			if (selectionKind != null && editor.supportsSelectionKind(selectionKind)) {
				final List eventsToEdit = selection.getSelectedItems().getValue();
				if (!eventsToEdit.isEmpty()) {
					editor.willStartOnLeftPress(getPressX(), getPressY(), mods, eventsToEdit);
					startedEditing = true;
				}
			}
		}
	}

	@Override
	protected void willNoLongerStartOnLeftPress() {
		super.willNoLongerStartOnLeftPress();
		if (editor != null && startedEditing) {
			editor.willNoLongerStartOnLeftPress();
		}
	}

	@Override
	protected boolean isGridOverlayVisible() {
		return getWidget().getGridOverlay().isVisible();
	}

	@Override
	public boolean handlesPress() {
		return true;
	}

	@Override
	public void dispose() {
		super.dispose();
	}

	@Override
	protected CoreDataObject eventAt(double x, double y) {
		// Truncated x and y compared with the press point: any position in the same whole unit
		// returns the constructor's event instead of a hit test (12.9 and 12.2 both give 12).
		if ((long) x == (long) startPoint.getX() && (long) y == (long) startPoint.getY()) {
			return event;
		}
		return (CoreDataObject) getWidget().findFirstAt(x, y);
	}

	@Override
	protected boolean wantsToAdjustMouseMoveSpeed() {
		// These three requests are false until an edit starts, so before that the base handles
		// pointer movement on its own.
		return this.editing && this.editor.wantsToAdjustMouseMoveSpeed();
	}

	@Override
	protected boolean wantsToKeepMouseCursorStillWhenMovingHorizontally() {
		return this.editing && this.editor.wantsToKeepMouseCursorStillWhenMovingHorizontally();
	}

	@Override
	protected boolean wantsToKeepMouseCursorStillWhenMovingVertically() {
		return this.editing && this.editor.wantsToKeepMouseCursorStillWhenMovingVertically();
	}

	@Override
	protected double calculateMouseMoveDeltaX(DragInput mouseMoved) {
		// The asserts require an active edit with a handler. The delta itself comes from the
		// handler.
		assert Checks.checkState(this.editing);
		assert Checks.checkState(this.editor != null);

		return this.editor.calculateMouseMoveDeltaX(mouseMoved);
	}

	@Override
	protected double calculateMouseMoveDeltaY(DragInput mouseMoved) {
		assert Checks.checkState(this.editing);
		assert Checks.checkState(this.editor != null);

		return this.editor.calculateMouseMoveDeltaY(mouseMoved);
	}

	@Override
	protected double validateMouseMoveX(double mouseMoveX) {
		assert Checks.checkState(this.editing);
		assert Checks.checkState(this.editor != null);

		// The handler's limit is applied first, and then the base limit is applied to that result.
		return super.validateMouseMoveX(this.editor.validateMouseMoveX(mouseMoveX));
	}

	@Override
	protected double validateMouseMoveY(double mouseMoveY) {
		assert Checks.checkState(this.editing);
		assert Checks.checkState(this.editor != null);

		return super.validateMouseMoveY(this.editor.validateMouseMoveY(mouseMoveY));
	}

	@Override
	public void onPress(PressInput obj) {
		super.onPress(obj);

		// Every press records its time; only the selection button records the other press
		// state, and other buttons leave those previous values in place.
		this.pressValue = getWidget().timeAtX(obj.getX());
		if (obj.getButton().equals(MouseButton.SELECTION)) {
			this.pressEvent = obj;
			this.editing = false;
			getWidget().getViewController().getFollowMode().setActive(false);
			this.extendSelection = obj.isExtendSelection();
			this.toggleSelection = obj.isToggleSelection();
		}
	}

	@Override
	public void onDrag(DragInput obj) {
		super.onDrag(obj);

		// The distance is measured from the inherited pointer position and decides whether the
		// edit starts.
		final double distX = obj.getPosition().distanceTo((Point) this.pointer);
		final CoreDataObject event = (CoreDataObject) getCurrentObject();
		final SelectionModel selection = getSelection();

		if (event != null && this.editor != null && selection != null) {
			// Runs at most once per edit start, on the first drag past the threshold. An
			// unselected event is selected first: it is toggled when the toggle flag is set,
			// otherwise it is staged and then added if extending without allowDeselect, or made
			// the replacement selection.
			if (!this.editing && distX >= getDragThreshold()) {
				if (!selection.isSelected(event)) {
					if (this.toggleSelection) {
						selection.toggle(obj.getTargetObject());
					} else {
						selection.stage(event);
						if (this.extendSelection && !this.allowDeselect) {
							selection.applyAdd();
						} else {
							selection.applyReplace();
						}
					}

					// Sets the inherited dirty flag and repaints after the selection changes.
					this.dirty = true;
					getWidget().repaint();
				}

				final SelectionKind selectionKind = selection.getSelectionKind();

				if (selectionKind != null && this.editor.supportsSelectionKind(selectionKind)) {
					final List eventsToEdit = selection.getSelectedItems().getValue();

					// An empty selection leaves editing false, so the next drag past the threshold
					// tries again.
					if (!eventsToEdit.isEmpty()) {
						this.editor.beginEventEditing(this.pressEvent, event, eventsToEdit);
						this.originalValues = eventsToEdit;
						this.editing = true;
					}
				}
			}

			if (this.editing) {
				// Only the elements are compared. If the selection no longer matches the set
				// captured at edit start, the edit is finished and the interaction ends instead of
				// applying the drag to different events.
				if (EventFilter.haveSameElements(this.originalValues, selection.getSelectedItems().getValue())) {
					editor.updateEditEvents(obj);
				} else {
					this.editor.finishEventEditing();
					this.editing = false;
					this.finish();
				}

				getWidget().repaint();
			}
		}
	}

	@Override
	public void onRelease(ReleaseInput obj) {
		// The handler's edit is closed before the base release. editing stays true through
		// super.onRelease and finish(), and is cleared only afterward.
		if (this.editing && editor != null) {
			editor.finishEventEditing();
		}

		super.onRelease(obj);

		if (this.editing) {
			finish();
			this.editing = false;
		}
	}

	@Override
	protected boolean isEditingEvents() {
		return editor != null && editing;
	}

	/**
	 * No new drag can start while an edit is running.
	 */
	protected boolean canStartDrag(CoreDataObject candidate) {
		if (this.editing) {
			return false;
		}

		return super.canStartDrag(candidate);
	}

	@Override
	protected boolean canStartMove(DragInput dragged) {
		// The base move is allowed only when there is no handler and there is a current object.
		return editor == null && getCurrentObject() != null && super.canStartMove(dragged);
	}

	@Override
	protected void cleanUp() {
		super.cleanUp();
		getWidget().repaint();
	}

	@Override
	public void cancel() {
		// Base cancel runs first. An open edit then ends through cancelEventEditing instead of
		// finishEventEditing.
		super.cancel();

		if (this.editing && editor != null) {
			editor.cancelEventEditing();
			this.editing = false;
		}

		getWidget().repaint();
	}

	@Override
	protected void buildContextMenu(MenuBuilder menu) {
		final CoreDataObject event = (CoreDataObject) getCurrentObject();
		assert Checks.checkState(event != null);
		assert Checks.checkState(this.pointer != null);

		// When assertions are disabled, a null current object returns without adding menu entries.
		if (event == null) {
			return;
		}

		// Before the menu is built, an unselected event becomes the only selection.
		selectEvent(event, getSelection());

		final AbstractTimelineWidget widget = getWidget();
		// pressValue is the time at the last press. The export entry is added
		// only when a fade action was found.
		final FadeAction fadeAction = widget.findAt(event, this.pressValue);

		if (fadeAction != null) {
			menu.add(fadeAction);

			final File file = widget.exportFile(event);
			if (file != null) {
				menu.add(file);
			}
		}
	}

	protected void selectEvent(CoreDataObject event, Selection selection) {
		// An event that is already selected leaves the selection unchanged. Otherwise it becomes
		// the sole selected item.
		if (!selection.contains(event)) {
			selection.stageOnly(event);
			selection.applyReplace();
		}
	}

	@Override
	public CursorStyle getCursorStyle(double x, double y, Modifiers modifiers) {
		if (this.editor != null) {
			// The handler's cursor is used whenever a handler exists, whether or not an edit is
			// running. The drag cursor below also needs an active edit.
			return (CursorStyle) editor.getMouseCursorStyle();
		} else {
			return super.getCursorStyle(x, y, modifiers);
		}
	}

	@Override
	public CursorStyle getDragCursorStyle(double x, double y, Modifiers modifiers) {
		if (this.editor != null && this.editing) {
			return (CursorStyle) editor.getMouseDragCursorStyle();
		} else {
			return super.getDragCursorStyle(x, y, modifiers);
		}
	}

	@Override
	public boolean wantsToPaint() {
		// Either side wanting to paint is enough. paint passes editing so that the handler knows
		// whether an edit is active.
		return super.wantsToPaint() || editor != null && this.editor.wantsToPaint();
	}

	@Override
	protected void paint(GraphicsContext gfx) {
		super.paint(gfx);
		if (editor != null) {
			editor.paint(gfx, this.editing);
		}
	}

	@Override
	protected boolean wantsToPaintPreview() {
		return super.wantsToPaintPreview() || editor != null && editor.wantsToPaintPreview();
	}

	@Override
	protected void paintPreview(GraphicsContext gfx) {
		super.paintPreview(gfx);
		if (editor != null) {
			editor.paintPreview(gfx);
		}
	}

	@Override
	protected void schedulePreviewPaintUpdate(long currentTime, double mouseOffsetY) {
		super.schedulePreviewPaintUpdate(currentTime, mouseOffsetY);
		if (editor != null) {
			editor.schedulePreviewPaintUpdate(currentTime, mouseOffsetY);
		}
	}

	@Override
	protected String getTooltip(Modifiers m) {
		if (editor != null) {
			return editor.getTooltip(m);
		} else {
			return super.getTooltip(m);
		}
	}

	@Override
	protected String getDragTooltip(DragInput mouseMoved) {
		if (editor != null) {
			// The handler's drag tooltip receives only the modifiers, not the move itself.
			return editor.getDragTooltip(mouseMoved.getModifiers());
		} else {
			return super.getDragTooltip(mouseMoved);
		}
	}

	@Override
	public String getDragDescription(double x, double y, Modifiers mods) {
		if (editor != null) {
			return editor.getDragDescription();
		} else {
			return super.getDragDescription(x, y, mods);
		}
	}

	@Override
	public void collectDragModifierToggles(InteractionGroup group) {
		// Without a handler, no modifier toggles are added and the base is not consulted.
		if (editor != null) {
			editor.collectDragModifierToggles(group);
		}
	}

	@Override
	public SelectionModel getSelection() {
		return super.getSelection();
	}

	@Override
	public AbstractTimelineWidget getWidget() {
		return (AbstractTimelineWidget) super.getWidget();
	}

	// Untyped entry point; forwards to the typed overload.
	@Override
	protected boolean canStartDrag(Object m) {
		// A candidate that is not a CoreDataObject throws ClassCastException here.
		return canStartDrag((CoreDataObject) m);
	}

}
