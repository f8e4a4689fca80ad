package com.drarovan.flt.widget.core.timeline.interaction;

import java.util.Arrays;
import java.util.List;
import java.util.function.DoubleConsumer;

import com.drarovan.graphics.GraphicsContext;
import com.drarovan.windowing_system.MouseCursorStyle;

import unnamed.ActiveEdit;
import unnamed.DragEvent;
import unnamed.DragInput;
import unnamed.DragMoveEvent;
import unnamed.DragPosition;
import unnamed.EditSession;
import unnamed.InteractionGroup;
import unnamed.Messages;
import unnamed.Modifiers;
import unnamed.MouseButton;
import unnamed.SelectionKind;
import unnamed.SelectionModel;
import unnamed.Widget;

/**
 * What a drag over timeline events does to them, handed the drag's phases by a DelegatingDrag or a
 * SelectionEventDragAction: editing begins once the drag passes its threshold, is updated on each
 * move, and is finished on release or cancelled.
 *
 * Subclasses override begin and update under two event types each; each base version passes the
 * call on to the other once, so that one override serves both kinds of caller.
 */
public abstract class DragHandler {

    /**
     * Set while a begin or update call passes on to its other name, so that the other name's base
     * version, reached through a subclass's super call, does not pass it back.
     */
    private boolean forwardingBegin;

    private boolean forwardingUpdate;

    public String getDragDescription() {
        return null;
    }

    /**
     * A press that would have started this drag is no longer coming.
     */
    public void willNoLongerStartOnLeftPress() {
    }

    /**
     * Editing begins: the event the drag started on and all the events it edits.
     */
    public void beginEventEditing(final DragPosition mouseAt, final Object event, final List eventsToEdit) {
        if (!forwardingBegin && mouseAt instanceof DragEvent) {
            forwardingBegin = true;
            try {
                beginEventEditing((DragEvent) mouseAt, event, eventsToEdit);
            } finally {
                forwardingBegin = false;
            }
        }
    }

    public void beginEventEditing(final DragEvent event, final Object anchor, final List eventsToEdit) {
        if (!forwardingBegin) {
            forwardingBegin = true;
            try {
                beginEventEditing((DragPosition) event, anchor, eventsToEdit);
            } finally {
                forwardingBegin = false;
            }
        }
    }

    /**
     * A move while editing.
     */
    public void updateEditEvents(final DragInput how) {
        if (!forwardingUpdate && how instanceof DragMoveEvent) {
            forwardingUpdate = true;
            try {
                updateEditEvents((DragMoveEvent) how);
            } finally {
                forwardingUpdate = false;
            }
        }
    }

    public void updateEditEvents(final DragMoveEvent event) {
        if (!forwardingUpdate) {
            forwardingUpdate = true;
            try {
                updateEditEvents((DragInput) event);
            } finally {
                forwardingUpdate = false;
            }
        }
    }

    /**
     * Ends the edit: keeps the preview started with startPreview, if any, as one undo step.
     */
    public void finishEventEditing() {
        if (preview != null) {
            preview.keep();
            preview = null;
        }
    }

    /**
     * Takes the edit back: discards the preview started with startPreview, if any.
     */
    public void cancelEventEditing() {
        if (preview != null) {
            preview.discard();
            preview = null;
        }
    }

    private ActiveEdit preview;

    /**
     * Starts the preview of the edit of the events, applying each value updatePreview gives with
     * apply; finishEventEditing keeps it, cancelEventEditing takes it back.
     */
    protected void startPreview(final EditSession session, final String name, final List events, final DoubleConsumer apply) {
        preview = ActiveEdit.start(session, name, events, apply);
    }

    protected void updatePreview(final double value) {
        preview.update(value);
    }

    /**
     * Whether the drag makes its own moves of the pointer's; see Interaction.
     */
    protected boolean wantsToAdjustMouseMoveSpeed() {
        return false;
    }

    protected boolean wantsToKeepMouseCursorStillWhenMovingHorizontally() {
        return false;
    }

    protected boolean wantsToKeepMouseCursorStillWhenMovingVertically() {
        return false;
    }

    protected double calculateMouseMoveDeltaX(final DragInput move) {
        return move.getDeltaX();
    }

    protected double calculateMouseMoveDeltaY(final DragInput move) {
        return move.getDeltaY();
    }

    protected double validateMouseMoveX(final double mouseMoveX) {
        return mouseMoveX;
    }

    protected double validateMouseMoveY(final double mouseMoveY) {
        return mouseMoveY;
    }

    public MouseCursorStyle getMouseCursorStyle() {
        return Messages.DEFAULT_CURSOR;
    }

    /**
     * The cursor while editing; the cursor before it unless a subclass says otherwise.
     */
    public MouseCursorStyle getMouseDragCursorStyle() {
        return getMouseCursorStyle();
    }

    public boolean wantsToPaint() {
        return false;
    }

    /**
     * Paints over the widget, in its coordinates.
     */
    public void paint(final GraphicsContext gc, final boolean editing) {
    }

    public boolean wantsToPaintPreview() {
        return false;
    }

    public void schedulePreviewPaintUpdate(final long now, final double mouseOffsetY) {
    }

    public void paintPreview(final GraphicsContext gc) {
    }

    // ---- the press, the selection kinds and the help text ----

    /**
     * The drag is about to start on the widget with a press of the button at (x, y).
     */
    public void init(final Widget widget, final MouseButton button, final double x, final double y, final Modifiers mods) {
    }

    /**
     * A press of the selection button at (x, y) is about to start the drag over the events.
     */
    public void willStartOnLeftPress(final double x, final double y, final Modifiers mods, final List events) {
    }

    /**
     * The kinds of selection the drag edits; null for any.
     */
    public SelectionKind[] getSelectionKinds() {
        return null;
    }

    public boolean supportsSelectionKind(final SelectionKind kind) {
        final SelectionKind[] kinds = getSelectionKinds();
        return kinds == null || Arrays.asList(kinds).contains(kind);
    }

    /**
     * Selects the events before the drag edits them, if it must; whether it changed the
     * selection.
     */
    public boolean didAutoSelectEventsBeforeDragging(final DragEvent event, final SelectionModel selection, final Object anchor,
            final List events) {
        return false;
    }

    public String getTooltip(final Modifiers mods) {
        return null;
    }

    public String getDragTooltip(final Modifiers mods) {
        return getTooltip(mods);
    }

    /**
     * Adds the modifier keys that change the drag to the help text.
     */
    public void collectDragModifierToggles(final InteractionGroup group) {
    }
}
