package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.CoreOptionValue;

/**
 * The grid recorded notes are quantised to.
 */
public enum FollowMode implements CoreOptionValue {
    OFF
}
