package com.drarovan.flt.widget.core.timeline.interaction;

import java.util.Collection;
import java.util.function.DoubleConsumer;

import unnamed.ActiveEdit;
import unnamed.EditSession;
import unnamed.Interaction;

/**
 * A drag that edits the document: a preview edit of the session (see ActiveEdit) that each move
 * updates with a value, kept as one undo step when the drag finishes and taken back when it is
 * cancelled.
 */
public abstract class EditDrag extends Interaction {

    private ActiveEdit edit;

    /**
     * Previews the value: the first time, the edit starts, applying values with apply.
     */
    protected void preview(final EditSession session, final String name, final Collection objects, final DoubleConsumer apply,
            final double value) {
        if (edit == null) {
            edit = ActiveEdit.start(session, name, objects, apply);
        }
        edit.update(value);
        dirty = true;
    }

    protected boolean isPreviewing() {
        return edit != null;
    }

    @Override
    public boolean isEditable() {
        return true;
    }

    @Override
    protected void onFinish() {
        if (edit != null) {
            edit.keep();
        }
    }

    @Override
    public void onCancel() {
        if (edit != null) {
            edit.discard();
        }
    }
}
