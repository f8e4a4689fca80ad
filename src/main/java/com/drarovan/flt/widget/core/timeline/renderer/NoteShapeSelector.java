package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.SelectionShape;

/**
 * Collects the notes in a selection shape: the rectangle between its corners.
 */
public class NoteShapeSelector extends RectSelector {

    public NoteShapeSelector(final NoteRenderer renderer, final SelectionShape shape) {
        super(renderer, DoubleRectangle.fromCorners(shape.getStart(), shape.getEnd()));
    }
}
