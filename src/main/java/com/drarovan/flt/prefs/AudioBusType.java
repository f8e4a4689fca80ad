package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.CoreOptionValue;

/**
 * The channel layout of an audio bus.
 */
public enum AudioBusType implements CoreOptionValue {
}
