package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.CoreOptionValue;

/**
 * How the view follows the playhead.
 */
public enum ScrollMode implements CoreOptionValue {
    PAGE_SCROLL
}
