package com.drarovan.flt.prefs;

import unnamed.PreferenceDescriptor;

/**
 * Names the engine configuration module and gives its checker.
 */
class FloatPreferenceDescriptor extends PreferenceDescriptor {

    FloatPreferenceDescriptor(final String name) {
        super(name);
    }
}
