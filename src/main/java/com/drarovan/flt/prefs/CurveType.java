package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.ChoiceValue;

import unnamed.ValueStream;
import unnamed.PreferenceBinding;

/**
 * How waveforms are drawn.
 * Each constant keeps the entry its option type made for it.
 */
public enum CurveType implements ChoiceValue {
    LINEAR, PERCEPTUAL;

    private PreferenceBinding binding;

    @Override
    public PreferenceBinding getBinding() {
        return binding;
    }

    /**
     * Keeps the entry; it may be set only once and never to null.
     */
    public void writeTo(final ValueStream entry) {
        assert LIB.readCodeGenFlag(entry != null);
        assert LIB.readCodeGenFlag(binding == null);
        binding = entry;
    }
}
