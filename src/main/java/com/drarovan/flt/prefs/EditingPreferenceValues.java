package com.drarovan.flt.prefs;

/**
 * The editing preferences record (type EditingPreferences); see PreferenceBase.
 */
public class EditingPreferenceValues extends PreferenceBase {
}
