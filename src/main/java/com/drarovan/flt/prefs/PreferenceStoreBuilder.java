package com.drarovan.flt.prefs;

import unnamed.PreferenceSectionFactory;

/**
 * Names the preference module and gives its checker.
 */
class PreferenceStoreBuilder extends PreferenceSectionFactory {

    PreferenceStoreBuilder(final String name) {
        super(name);
    }
}
