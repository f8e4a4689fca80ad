package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.CoreOptionValue;

/**
 * A strength of an export setting.
 */
public enum Level implements CoreOptionValue {
    MEDIUM
}
