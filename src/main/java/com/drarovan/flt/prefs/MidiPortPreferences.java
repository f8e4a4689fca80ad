package com.drarovan.flt.prefs;

import unnamed.ContextSource;

/**
 * The type of the MIDI ports (NamedPort) the preferences refer to.
 */
public class MidiPortPreferences extends ContextSource {

    public static final MidiPortPreferences INSTANCE = new MidiPortPreferences();

    protected MidiPortPreferences() {
        super("midi_port", 22100);
    }

    @Override
    public Class getInstanceClass() {
        return NamedPort.class;
    }
}
