package com.drarovan.flt.prefs;

import unnamed.MidiDeviceStateModel;
import unnamed.MidiDeviceView;

/**
 * A selected MIDI device (type SelectableMidiDevicePrefs): the name of its port and the port it
 * refers to; see AbstractNamedValue.
 */
public class MidiDeviceState extends NamedValue implements MidiDeviceStateModel, MidiDeviceView {
}
