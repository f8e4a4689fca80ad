package com.drarovan.flt.prefs;

/**
 * The MIDI output device settings record; see AbstractPreferenceSettings and Modulator.
 */
public class IPreferenceCopy extends AbstractPreferenceSettings {
}
