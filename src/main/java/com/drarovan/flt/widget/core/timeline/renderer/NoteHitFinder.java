package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoublePoint;

import unnamed.Modifiers;

/**
 * Finds the note at a point; the hit is a RenderedItem of it.
 */
public class NoteHitFinder extends HitRenderer {

    public NoteHitFinder(final NoteRenderer renderer, final DoublePoint point, final Modifiers modifiers) {
        super(renderer, point, modifiers);
    }

    @Override
    protected double getTolerance() {
        return 0.0;
    }
}
