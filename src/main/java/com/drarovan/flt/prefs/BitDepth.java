package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.CoreOptionValue;

/**
 * The bit depth of exported audio.
 */
public enum BitDepth implements CoreOptionValue {
    BIT16
}
