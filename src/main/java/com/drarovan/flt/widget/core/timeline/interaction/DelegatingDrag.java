/*
 * A drag interaction that forwards nearly every phase to a DragHandler: attach, press,
 * descriptions, toggles, cursors, tooltips, painting, preview scheduling, and mouse deltas and
 * validation. It stays idle until the pointer moves at least five units from the drag start point.
 * Then it may auto-select, tells the handler to begin editing and sets the editing flag. While
 * editing, each move either updates the handler or cancels the edit when the selection no longer
 * matches the one seen at drag start. At drag end an edit is finished through the handler; a drag
 * that never began editing goes to the onDragEndPlain hook, which subclasses override.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.Point2D;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.windowing_system.MouseCursorStyle;

import java.util.List;

import unnamed.Asserts;
import unnamed.DragEndEvent;
import unnamed.DragEvent;
import unnamed.DragMoveEvent;
import unnamed.DragStartEvent;
import unnamed.EventFilter;
import unnamed.InputModifiers;
import unnamed.Interaction;
import unnamed.InteractionGroup;
import unnamed.Messages;
import unnamed.MouseButton;
import unnamed.SelectionModel;
import unnamed.SelectionWriter;
import unnamed.Widget;

public class DelegatingDrag extends Interaction {
    /**
     * True from the first move past the threshold until drag end, cancel or reset. The delta and
     * validation overrides assert it.
     */
    private boolean editing;
    /**
     * Set only by the first onDragStart and not cleared by reset, so later drag starts keep the
     * original point; onDragMove measures its distance from here.
     */
    private DoublePoint startPoint;
    /**
     * The anchor event; after auto-selection it is replaced with the selection model's event key.
     */
    private Object eventKey;
    /**
     * The events being dragged; after auto-selection it is replaced with the model's selected
     * events.
     */
    private List selectedEvents;
    private SelectionModel selectionContext;
    public final DragHandler handler;
    /**
     * Recorded at drag start: true when the selection model held the same events as this drag's
     * list. Only in that case does a later selection change cancel the edit.
     */
    private boolean selectionUnchanged;
    private final boolean autoSelectOnDrag;
    /**
     * Stored before dispatch, so onDragEndPlain overrides and the handler's finish callback can
     * read the end event.
     */
    public DragEndEvent currentEvent;
    /**
     * When true, the handler's cursor is shown only while editing, and the default cursor shows
     * before that.
     */
    private boolean preserveCursor;

    public DelegatingDrag(DragHandler handler, Object queryAnchor,
                          List selectedEvents,
                          SelectionModel selectionContext) {
        this(handler, queryAnchor, selectedEvents, selectionContext, false, false);
    }

    public DelegatingDrag(DragHandler handler, Object eventKey,
                          List selectedEvents,
                          SelectionModel selectionContext,
                          boolean autoSelectOnDrag, boolean preserveCursor) {
        // The handler and the event list must not be null; this is checked only when assertions
        // are enabled.
        assert Asserts.checkArg(handler != null);
        assert Asserts.checkArg(selectedEvents != null);
        this.handler = handler;
        this.eventKey = eventKey;
        this.selectedEvents = selectedEvents;
        this.selectionContext = selectionContext;
        this.autoSelectOnDrag = autoSelectOnDrag;
        this.preserveCursor = preserveCursor;
    }

    @Override
    public void onAttach(Widget widget, MouseButton button, double x, double y, InputModifiers modifiers) {
        super.onAttach(widget, button, x, y, modifiers);
        if (handler != null) {
            handler.init(widget, button, x, y, modifiers);
        }
    }

    @Override
    public String getDragDescription(double x, double y, InputModifiers modifiers) {
        return handler.getDragDescription();
    }

    @Override
    public void collectDragToggles(InteractionGroup dragModifiers) {
        if (handler != null) {
            handler.collectDragModifierToggles(dragModifiers);
        }
    }

    @Override
    protected void onLeftPress(InputModifiers modifiers) {
        super.onLeftPress(modifiers);
        if (handler != null) {
            handler.willStartOnLeftPress(getMouseX(), getMouseY(), modifiers, selectedEvents);
        }
    }

    @Override
    protected void onLeftPressCancel() {
        super.onLeftPressCancel();
        if (handler != null) {
            handler.willNoLongerStartOnLeftPress();
        }
    }

    @Override
    public void onDragStart(DragStartEvent event) {
        if (startPoint == null) {
            startPoint = event.getPoint();
            if (selectionContext != null) {
                // Compares the events currently selected in the model with the list given to this
                // drag; without a model, the flag stays false.
                selectionUnchanged = EventFilter.sameEvents(selectionContext.selectedEventsProperty().getValue(),
                    selectedEvents);
            } else {
                selectionUnchanged = false;
            }
        }
    }

    @Override
    public void onDragEnd(DragEndEvent event) {
        currentEvent = event;
        // An edit in progress is finished by the handler before the base drag end runs, and the
        // flag is cleared afterwards. Either branch ends the interaction.
        if (editing) {
            handler.finishEventEditing();
            super.onDragEnd(event);
            editing = false;
            getHost().requestRepaint();

        } else {
            onDragEndPlain(event);
        }
        endInteraction();
    }

    protected void onDragEndPlain(DragEndEvent event) {
    }

    @Override
    protected boolean isAdjustingSpeed() {
        // Speed adjustment applies only while editing, and only if the handler asks for it.
        return editing && handler.wantsToAdjustMouseMoveSpeed();
    }

    @Override
    protected double mouseDeltaX(DragMoveEvent event) {
        assert Asserts.checkState(editing);
        assert Asserts.checkState(handler != null);
        return handler.calculateMouseMoveDeltaX(event);
    }

    @Override
    protected double mouseDeltaY(DragMoveEvent event) {
        assert Asserts.checkState(editing);
        assert Asserts.checkState(handler != null);
        return handler.calculateMouseMoveDeltaY(event);
    }

    @Override
    protected double validateMouseX(double mouseUnits) {
        assert Asserts.checkState(editing);
        assert Asserts.checkState(handler != null);
        // The handler constrains the value first, and the base validation is then applied to its
        // result.
        return super.validateMouseX(handler.validateMouseMoveX(mouseUnits));
    }

    @Override
    protected double validateMouseY(double mouseUnits) {
        assert Asserts.checkState(editing);
        assert Asserts.checkState(handler != null);
        return super.validateMouseY(handler.validateMouseMoveY(mouseUnits));
    }

    @Override
    public void onDragMove(DragMoveEvent event) {
        // Distance is measured from the drag start point, not from the previous move.
        double distance = event.getPoint().distanceFrom((Point2D) startPoint);
        // beginEditing runs before the handler's begin call, so auto-selection can replace
        // eventKey and selectedEvents before they reach the handler. Setting the flag afterwards
        // makes this block run at most once per drag.
        if (!editing && distance >= getMoveThreshold()) {
            beginEditing(eventKey, selectedEvents, event);
            handler.beginEventEditing(event, eventKey, selectedEvents);
            editing = true;
        }

        // Cancellation needs the selection to have matched at drag start and the drag list to be
        // non-empty. A null selection model then counts as a mismatch.
        if (editing) {
            // Cancel when the selection no longer matches the one the drag started with
            if (selectionUnchanged && !selectedEvents.isEmpty() &&
                (selectionContext == null || !EventFilter.sameEvents(selectedEvents,
                    selectionContext.selectedEventsProperty().getValue()))) {

                cancelEdit();
            } else {
                handler.updateEditEvents(event);
            }
        }
        // The base move runs on every move, whether or not editing has begun.
        super.onDragMove(event);
    }

    /**
     * Hook that subclasses may override; the base version only runs auto-selection.
     */
    protected void beginEditing(Object anchor, List selection, DragMoveEvent event) {
        autoSelectEvents(event);
    }

    protected void autoSelectEvents(DragEvent event) {
        SelectionWriter writer = getSelectionContext();
        boolean autoSelected = false;
        // With autoSelectOnDrag set, the selection is rewritten when the anchor is not the model's
        // key (compared by reference), is not selected, or the selected events differ. The new
        // selection is the anchor plus the dragged events, with the anchor as primary; this path
        // needs a non-null selection model.
        if (autoSelectOnDrag && (eventKey != selectionContext.eventKeyProperty().getValue() ||
            !selectionContext.isSelected((CoreDataObject) eventKey) ||
            !EventFilter.sameEvents(selectedEvents,
                selectionContext.selectedEventsProperty().getValue()))) {

            writer.clear();
            writer.add((CoreDataObject) eventKey);
            writer.addAll(selectedEvents);
            writer.setPrimary((CoreDataObject) eventKey);
            autoSelected = true;
        }
        if (handler != null) {
            // The handler may also report that it changed the selection; either source sets
            // autoSelected.
            autoSelected |= handler.didAutoSelectEventsBeforeDragging(event, selectionContext, eventKey,
                selectedEvents);
        }
        if (autoSelected) {
            // After any auto-selection, the drag adopts the model's events and key, so the
            // cancellation check in onDragMove compares against the new selection.
            selectedEvents = selectionContext.selectedEventsProperty().getValue();
            eventKey = selectionContext.eventKeyProperty().getValue();
        }
    }


    @Override
    protected String getTooltip(InputModifiers modifiers) {
        if (handler != null) {
            return handler.getTooltip(modifiers);
        }
        return super.getTooltip(modifiers);
    }

    @Override
    protected String getDragTooltip(DragMoveEvent event) {
        if (handler != null) {
            return handler.getDragTooltip(event.getModifiers());
        }
        return super.getDragTooltip(event);
    }

    private double getMoveThreshold() {
        return getHost().toUnits(5L);
    }

    @Override
    public boolean isEditable() {
        return true;
    }

    @Override
    public void cancelEdit() {
        // Only an active edit is cancelled through the handler; the base cancel always runs.
        if (editing) {
            handler.cancelEventEditing();
            getHost().requestRepaint();
            editing = false;
        }
        super.cancelEdit();
    }

    @Override
    protected void reset() {
        super.reset();
        // Only the editing flag is cleared; startPoint, the selection fields and the drag list are
        // kept.
        editing = false;
    }

    @Override
    protected void onEditEnd() {
        super.onEditEnd();
        if (selectionContext != null) {
            // Commits the selection model's edit handle, if there is a model, before repainting.
            selectionContext.getEditHandle().commit();
        }
        getHost().requestRepaint();
    }

    @Override
    public MouseCursorStyle getMouseCursorStyle(double localX, double localY, InputModifiers globalModifiers) {
        if (handler != null && (editing || !preserveCursor)) {
            return handler.getMouseCursorStyle();
        }
        return Messages.DEFAULT_CURSOR;
    }


    @Override
    public MouseCursorStyle getMouseDragCursorStyle(double localX, double localY, InputModifiers globalModifiers) {
        return handler.getMouseDragCursorStyle();
    }

    @Override
    public boolean wantsPaint() {
        return handler.wantsToPaint();
    }

    @Override
    protected void paintContent(GraphicsContext gc) {
        super.paintContent(gc);
        // The handler is told whether an edit is in progress so that it can paint each state.
        handler.paint(gc, this.editing);
    }

    @Override
    public boolean wantsPreview() {
        return handler.wantsToPaintPreview();
    }

    @Override
    protected void schedulePreview(long now, double placeholder) {
        super.schedulePreview(now, placeholder);
        handler.schedulePreviewPaintUpdate(now, placeholder);
    }

    @Override
    protected void paintPreview(GraphicsContext gc) {
        super.paintPreview(gc);
        handler.paintPreview(gc);
    }

    public SelectionModel getSelectionContext() {
        return selectionContext;
    }

    public Object getEventKey() {
        return eventKey;
    }

    public DragHandler getHandler() {
        return handler;
    }
}
