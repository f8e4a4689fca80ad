package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.CoreOptionValue;

import unnamed.OptionEntry;
import unnamed.PreferenceBinding;

/**
 * What the program shows when it starts.
 * Each constant keeps the entry its option type made for it.
 */
public enum PageType implements CoreOptionValue {
    DASHBOARD;

    private PreferenceBinding binding;

    @Override
    public PreferenceBinding getBinding() {
        return binding;
    }

    /**
     * Keeps the entry; it may be set only once and never to null.
     */
    public void configure(final OptionEntry entry) {
        assert LIB.readCodeGenFlag(entry != null);
        assert LIB.readCodeGenFlag(binding == null);
        binding = entry;
    }
}
