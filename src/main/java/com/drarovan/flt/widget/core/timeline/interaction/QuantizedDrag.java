/*
 * Drags a single quantized value through a ValueWriter for one write target. Drag start snaps the
 * pointer, begins the write with that value and sets the dragging flag; each move snaps again,
 * updates the write and repaints. Drag end snaps a final time, updates and commits. If the edit
 * ends while the flag is still set, the write is cancelled instead, so the flag decides between
 * commit and cancel.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.app.CursorStyles;
import com.drarovan.flt.widget.core.timeline.QuantizeModel;
import com.drarovan.windowing_system.MouseCursorStyle;

import unnamed.DragEndEvent;
import unnamed.DragEvent;
import unnamed.DragMoveEvent;
import unnamed.DragStartEvent;
import unnamed.InputModifiers;
import unnamed.Interaction;
import unnamed.ValueWriter;
import unnamed.Widget;
import unnamed.WriteTarget;

public class QuantizedDrag extends Interaction {
    /**
     * The last snapped value, which updateSnap recomputes before every writer call.
     */
    private double snappedValue;
    /**
     * Taken from the host model once, at construction.
     */
    private final ValueWriter editor;
    private final WriteTarget operation;
    /**
     * Set after begin and cleared after commit or cancel; it guards every writer call except
     * begin.
     */
    private boolean dragging;

    public QuantizedDrag(QuantizeModel host,
                         WriteTarget operation) {
        this.operation = operation;
        this.editor = host.getValueWriter();

    }

    @Override
    public boolean isEditable() {
        return true;
    }

    @Override
    public void onDragStart(DragStartEvent event) {
        super.onDragStart(event);
        updateSnap(event);
        editor.begin(operation, snappedValue);
        dragging = true;
    }

    @Override
    public void onDragEnd(DragEndEvent event) {
        // Commits only if a drag was begun, then clears the flag so that onEditEnd does not also
        // cancel.
        if (dragging) {
            updateSnap(event);
            editor.update(operation, snappedValue);
            editor.commit(operation);
            this.dragging = false;
        }
        super.onDragEnd(event);
    }

    @Override
    public void onDragMove(DragMoveEvent event) {
        if (dragging) {
            updateSnap(event);
            editor.update(operation, snappedValue);
            getQuantizeModel().requestRepaint();
        }
        super.onDragMove(event);
    }

    protected void updateSnap(DragEvent event) {
        QuantizeModel context = getQuantizeModel();
        // The pointer position is converted into the grid's value space and then quantized with
        // the event's modifiers, so held modifiers can change snapping from one event to the next.
        double value = context.toGrid(event.getPosition());
        snappedValue = context.quantize(value, event.getModifiers());
    }


    @Override
    protected void onEditEnd() {
        if (dragging) {
            editor.cancel(operation);
            dragging = false;
        }
        super.onEditEnd();
    }

    @Override
    public MouseCursorStyle getMouseCursorStyle(double localX, double localY, InputModifiers globalModifiers) {
        return CursorStyles.QUANTIZED_DRAG;
    }

    @Override
    public MouseCursorStyle getMouseDragCursorStyle(double localX, double localY, InputModifiers globalModifiers) {
        return super.getMouseDragCursorStyle(localX, localY, globalModifiers);
    }

    public QuantizeModel getQuantizeModel() {
        return (QuantizeModel) super.getHost();
    }

    @Override
    public Widget getHost() {
        return getQuantizeModel();
    }
}
