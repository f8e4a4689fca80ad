package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.CoreOptionValue;

import unnamed.OptionEntry;
import unnamed.PreferenceBinding;

/**
 * The pre-roll before recording.
 * Each constant keeps the entry its option type made for it.
 */
public enum ColorMode implements CoreOptionValue {
    NONE;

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
