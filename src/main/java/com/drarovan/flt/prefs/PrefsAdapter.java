package com.drarovan.flt.prefs;

/**
 * A node that preference elements below it are part of; see PrefsElement.findAdapter.
 */
public interface PrefsAdapter {
}
