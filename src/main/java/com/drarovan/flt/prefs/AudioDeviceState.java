package com.drarovan.flt.prefs;

/**
 * Whether an audio device can be used.
 */
public enum AudioDeviceState {
    ACTIVE,
    UNPLUGGED,
    DISABLED,
    NOT_PRESENT;
}
