package com.drarovan.flt.prefs;

/**
 * A value a preference element is set to; see PrefsElement.setSomeValue.
 */
public interface PrefsValue {
}
