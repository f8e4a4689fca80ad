package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.CoreOptionValue;

import unnamed.OptionEntry;
import unnamed.PreferenceBinding;

/**
 * How the view follows the playhead.
 * Each constant keeps the entry its option type made for it.
 */
public enum ScrollMode implements CoreOptionValue {
    PAGE_SCROLL;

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
