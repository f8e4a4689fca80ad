package com.drarovan.flt.prefs;

import unnamed.EnumOptionEntry;
import unnamed.EnumPreference;

/**
 * Enum preference whose options are the ExportSampleRate values, in their declaration order; each
 * value keeps its option entry as its binding.
 */
public class ExportSampleRateSetting extends EnumPreference {
    public static final ExportSampleRateSetting INSTANCE = new ExportSampleRateSetting();

    private ExportSampleRateSetting() {
        super("export_sample_rate", 4018);
    }

    @Override
    protected void applyValue(EnumOptionEntry entry) {
        ((ExportSampleRate) entry.getValue()).setBinding(entry);
    }

    @Override
    public com.drarovan.ramona.core.CoreOptionValue[] getOptions() {
        return ExportSampleRate.values();
    }
}
