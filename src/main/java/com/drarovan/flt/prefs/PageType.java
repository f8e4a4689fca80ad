package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.CoreOptionValue;

/**
 * What the program shows when it starts.
 */
public enum PageType implements CoreOptionValue {
    DASHBOARD
}
