package com.drarovan.flt.prefs;

import unnamed.OptionSettingType;

/**
 * Option type whose values, the pre-roll before recording, are the ColorMode constants.
 */
public final class ColorModeSetting extends OptionSettingType {

    public static final ColorModeSetting INSTANCE = new ColorModeSetting();

    private ColorModeSetting() {
        super("pre_roll", 23003);
    }

    @Override
    public ColorMode[] getOptionValues() {
        return ColorMode.values();
    }
}
