package com.drarovan.flt.prefs;

/**
 * A preference data record (type PrefsKind); see AbstractPrefsItem.
 */
public class PrefsData extends AbstractPrefsItem {
}
