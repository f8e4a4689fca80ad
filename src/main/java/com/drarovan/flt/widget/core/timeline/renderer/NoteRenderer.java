/*
 * Lays out notes on the timeline and pitch axis and highlights those in the editor's selection. A
 * note runs along x from its position to its end through the timeline, and along y between the
 * rows of its pitch and of the pitch above through the axis. The compact flag, set before
 * rendering, takes a pixel off each note's bottom edge.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.Bounds;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.flt.widget.core.timeline.PitchAxis;
import com.drarovan.flt.widget.core.timeline.TimelineWidget;
import com.drarovan.graphics.GraphicsContext;

import unnamed.InstrumentNote;
import unnamed.NoteData;
import unnamed.NoteEditor;

/**
 * Renders notes on a pitch axis: each the span of its time in the row of its pitch; compact rows
 * are drawn a pixel thinner. Selected notes (of the editor's selection) are highlighted.
 */
public class NoteRenderer extends ItemRenderer {

    private final PitchAxis axis;

    private final NoteEditor editor;

    private boolean compact;

    public NoteRenderer(final GraphicsContext graphics, final TimelineWidget timeline, final PitchAxis axis, final NoteData notes,
            final NoteEditor editor, final Bounds area) {
        super(graphics, timeline);
        this.axis = axis;
        this.editor = editor;
    }

    public void setCompact(final boolean value) {
        compact = value;
    }

    @Override
    public DoubleRectangle getBounds(final Object item) {
        if (!(item instanceof InstrumentNote)) {
            return null;
        }
        final InstrumentNote note = (InstrumentNote) item;
        final double x = timeline.timeToX(note.getPosition());
        // The top edge is the row of the next pitch, so a note of pitch 60 lies between
        // pitchToY(61) and pitchToY(60).
        final double top = axis.pitchToY(note.getPitch() + 1);
        final double bottom = axis.pitchToY(note.getPitch()) - (compact ? 1.0 : 0.0);
        // Width and height are each held to at least one pixel, so a zero-length note or a very
        // thin row still gets a rectangle that can be drawn and hit.
        return new DoubleRectangle(x, top, Math.max(timeline.timeToX(note.getEnd()) - x, 1.0), Math.max(bottom - top, 1.0));
    }

    @Override
    public double getTime(final Object item) {
        // Casts without a check, so only notes may be passed here, while getBounds returns null
        // for other items.
        return ((InstrumentNote) item).getPosition();
    }

    @Override
    public void render(final Object item) {
        // The base's selected flag is saved and put back after the base render, so the highlight
        // of one selected note does not carry over to the notes after it.
        final boolean wasSelected = isSelected();
        if (editor != null && editor.getSelection().contains(item)) {
            setSelected(true);
        }
        super.render(item);
        setSelected(wasSelected);
    }
}
