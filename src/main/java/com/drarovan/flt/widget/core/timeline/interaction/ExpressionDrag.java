package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.flt.widget.core.timeline.NoteEditorLayer;

import unnamed.ExpressionPoint;
import unnamed.NoteEditor;

/**
 * A drag of an expression point of a piano roll by a handler, selecting in the roll's selection.
 */
public class ExpressionDrag extends SelectionEventDragAction {

    public ExpressionDrag(final NoteEditorLayer layer, final ExpressionPoint point, final DragHandler handler, final DoublePoint press,
            final NoteEditor editor, final boolean performSelection, final boolean allowDeselect) {
        super(layer, point, handler, press, editor.getSelection(), performSelection, allowDeselect);
    }
}
