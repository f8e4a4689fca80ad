package com.drarovan.flt.widget.core.timeline.interaction;

import unnamed.NoteEditor;
import unnamed.ParameterSource;

/**
 * The marquee of a piano roll, selecting its notes (MarqueeSelectDragAction under the name the
 * piano roll uses).
 */
public class RubberBandDrag extends MarqueeSelectDragAction {

    public RubberBandDrag(final NoteEditor editor, final ParameterSource selectionMode) {
        super(editor.getSelection(), selectionMode);
    }
}
