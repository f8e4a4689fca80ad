package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.CoreOptionValue;

/**
 * The pre-roll before recording.
 */
public enum ColorMode implements CoreOptionValue {
    NONE
}
