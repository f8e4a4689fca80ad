package com.drarovan.flt.prefs;

import unnamed.OptionSettingType;

/**
 * Option type whose values, what an audio output bus is used for, are the BusRoleValue constants.
 */
public final class BusRoleOptions extends OptionSettingType {

    public static final BusRoleOptions INSTANCE = new BusRoleOptions();

    private BusRoleOptions() {
        super("bus_role", 23006);
    }

    @Override
    public BusRoleValue[] getOptionValues() {
        return BusRoleValue.values();
    }
}
