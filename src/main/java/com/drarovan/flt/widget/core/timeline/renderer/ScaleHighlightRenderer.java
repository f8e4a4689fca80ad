/*
 * Shades every row from pitch 0 to 127 whose pitch changes after a round trip through the
 * display's mapper and the notes' map. All the shaded rows are painted in one fill. Nothing is
 * drawn without notes or a mapper.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.Bounds;
import com.drarovan.flt.widget.core.timeline.NoteEditorLayer;
import com.drarovan.graphics.GraphicsContext;

import unnamed.NoteData;
import unnamed.PitchMapper;

/**
 * Highlights the rows of a piano roll whose pitches are off the notes' scale (those the notes'
 * mapping moves), through the mapper of the display.
 */
public class ScaleHighlightRenderer {

    private final NoteEditorLayer layer;

    private final NoteData notes;

    private final PitchMapper mapper;

    public ScaleHighlightRenderer(final NoteEditorLayer layer, final NoteData notes, final boolean keys, final boolean rows,
            final boolean expressions, final PitchMapper mapper) {
        this.layer = layer;
        this.notes = notes;
        this.mapper = mapper;
    }

    public void paint(final GraphicsContext graphics, final Bounds area) {
        if (notes == null || mapper == null) {
            return;
        }
        graphics.setColor(() -> 0x30000000);
        for (int pitch = 0; pitch < 128; pitch++) {
            // A row is shaded when pitch, mapped out, passed through the notes' map and mapped
            // back, comes out as another pitch; if 61 comes back as 60, row 61 is shaded.
            if (mapper.fromPitch(notes.map(mapper.toPitch(pitch))) != pitch) {
                final double top = layer.pitchToY(pitch + 1);
                graphics.rectangle(0.0, top, layer.getWidth(), layer.pitchToY(pitch) - top);
            }
        }
        // The loop only adds rectangles, and this one fill paints them all.
        graphics.fill();
    }
}
