package com.drarovan.flt.widget.core.timeline.interaction;

import java.util.Collections;

import com.drarovan.flt.widget.core.timeline.NoteEditorLayer;

import unnamed.DragMoveEvent;
import unnamed.EditSession;
import unnamed.InstrumentNote;
import unnamed.TimelineItem;
import unnamed.ValueScale;

/**
 * Drags the value of the focused item of a piano roll: a note's pitch follows the pointer's
 * height; a preview until the release makes it one undo step.
 */
public class ValueDrag extends EditDrag {

    private final NoteEditorLayer layer;

    private final TimelineItem item;

    public ValueDrag(final NoteEditorLayer layer, final double justify, final Object expression, final TimelineItem item,
            final ValueScale scale, final boolean controllerOnly) {
        this.layer = layer;
        this.item = item;
    }

    @Override
    public void onDragMove(final DragMoveEvent move) {
        if (item instanceof InstrumentNote) {
            final InstrumentNote note = (InstrumentNote) item;
            preview(note.getAncestor(EditSession.class), "Change pitch", Collections.singletonList(note),
                pitch -> note.setPitch((int) pitch), layer.yToPitch(move.getY()));
        }
    }
}
