package com.drarovan.flt.prefs;

import unnamed.OptionEntry;
import unnamed.OptionSettingType;

/**
 * Option type whose values, what the level meters show, are the MeterMode constants. Each constant
 * keeps its own option entry.
 */
public final class MeterModeSetting extends OptionSettingType {

    public static final MeterModeSetting INSTANCE = new MeterModeSetting();

    private MeterModeSetting() {
        super("meter_mode", 23002);
    }

    @Override
    public MeterMode[] getOptionValues() {
        return MeterMode.values();
    }

    @Override
    protected void configureOption(final OptionEntry option) {
        ((MeterMode) option.getValue()).configure(option);
    }
}
