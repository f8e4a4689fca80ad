package com.drarovan.flt.prefs;

import unnamed.OptionSettingType;

/**
 * Option type whose values, what the level meters show, are the MeterMode constants.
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
}
