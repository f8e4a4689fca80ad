package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.CoreOptionValue;

import unnamed.OptionEntry;
import unnamed.PreferenceBinding;

/**
 * How a hardware control takes over a value it does not match yet.
 * Each constant keeps the entry its option type made for it.
 */
public enum ControllerTakeOverMode implements CoreOptionValue {
    CATCH;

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
