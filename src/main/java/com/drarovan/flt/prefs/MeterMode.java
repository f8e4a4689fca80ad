package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.CoreOptionValue;

/**
 * What the level meters show.
 */
public enum MeterMode implements CoreOptionValue {
    PEAK_RMS
}
