package com.drarovan.flt.prefs;

/**
 * A boolean preference record with child bookmarks (type PreferenceValueKind); see PreferenceValue.
 */
public class DataNode extends PreferenceValue {
}
