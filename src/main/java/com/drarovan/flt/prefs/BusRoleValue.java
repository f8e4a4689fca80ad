package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.CoreOptionValue;

/**
 * What an audio output bus is used for.
 */
public enum BusRoleValue implements CoreOptionValue {
    NORMAL_OUTPUT, SPEAKERS, HEADPHONES
}
