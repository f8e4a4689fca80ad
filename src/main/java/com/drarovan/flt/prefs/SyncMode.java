package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.CoreOptionValue;

/**
 * What the transport synchronises with: nothing, an incoming MIDI clock, or Ableton Link.
 */
public enum SyncMode implements CoreOptionValue {
    OFF,
    MIDI_CLOCK_BEAT,
    ABLETON_LINK;
}
