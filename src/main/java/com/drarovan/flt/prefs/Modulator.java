package com.drarovan.flt.prefs;

/**
 * The MIDI output device settings record under the name its type (MidiOutputDeviceSettings)
 * creates; see IPreferenceCopy.
 */
public class Modulator extends IPreferenceCopy {
}
