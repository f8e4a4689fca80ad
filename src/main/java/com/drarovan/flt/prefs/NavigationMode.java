package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.CoreOptionValue;

import unnamed.EnumValueHolder;
import unnamed.PreferenceBinding;

/**
 * What dragging with the middle mouse button does in the timeline.
 * Each constant keeps the entry its option type made for it.
 */
public enum NavigationMode implements CoreOptionValue {
    PAN, ZOOM_AND_PAN;

    private PreferenceBinding binding;

    @Override
    public PreferenceBinding getBinding() {
        return binding;
    }

    /**
     * Keeps the entry; it may be set only once and never to null.
     */
    public void applyTo(final EnumValueHolder entry) {
        assert LIB.readCodeGenFlag(entry != null);
        assert LIB.readCodeGenFlag(binding == null);
        binding = entry;
    }
}
