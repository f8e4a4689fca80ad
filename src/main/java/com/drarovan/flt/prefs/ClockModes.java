package com.drarovan.flt.prefs;

import unnamed.OptionSettingType;

/**
 * The choice list of the transport's sync modes (SyncMode), in their order.
 */
public class ClockModes extends OptionSettingType {

    public static final ClockModes INSTANCE = new ClockModes();

    private ClockModes() {
        super("clock_mode", 22101);
    }

    @Override
    public SyncMode[] getOptionValues() {
        return SyncMode.values();
    }
}
