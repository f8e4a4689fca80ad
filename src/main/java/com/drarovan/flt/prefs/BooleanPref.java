package com.drarovan.flt.prefs;

/**
 * The on/off setting record (type ToggleDescriptor); see ToggleSetting.
 */
public class BooleanPref extends ToggleSetting {
}
