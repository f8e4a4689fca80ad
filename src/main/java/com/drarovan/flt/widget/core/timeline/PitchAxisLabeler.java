package com.drarovan.flt.widget.core.timeline;

import unnamed.AxisLabeler;

/**
 * Labels the pitches of a piano roll's axis by name and octave: 60 is C3.
 */
class PitchAxisLabeler implements AxisLabeler {

    private static final String[] NAMES = { "C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "A#", "B" };

    private final NoteEditorLayer layer;

    PitchAxisLabeler(final NoteEditorLayer layer) {
        this.layer = layer;
    }

    @Override
    public String getLabel(final double value) {
        final int pitch = (int) Math.round(value);
        return NAMES[Math.floorMod(pitch, 12)] + (Math.floorDiv(pitch, 12) - 2);
    }
}
