package com.drarovan.flt.prefs;

/**
 * The type of the MIDI ports under another name; its INSTANCE is MidiPortPreferences.INSTANCE.
 */
public final class NamedPortType extends MidiPortPreferences {

    private NamedPortType() {
    }
}
