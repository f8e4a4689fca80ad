package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoubleRectangle;

/**
 * Collects the notes in a rectangle.
 */
public class NoteRectSelector extends RectSelector {

    public NoteRectSelector(final NoteRenderer renderer, final DoubleRectangle area) {
        super(renderer, area);
    }
}
