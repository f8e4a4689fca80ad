package com.drarovan.flt.prefs;

import unnamed.OptionSettingType;

/**
 * Option type whose values, how the view follows the playhead, are the ScrollMode constants.
 */
public final class ScrollModeSetting extends OptionSettingType {

    public static final ScrollModeSetting INSTANCE = new ScrollModeSetting();

    private ScrollModeSetting() {
        super("playhead_follow_mode", 23001);
    }

    @Override
    public ScrollMode[] getOptionValues() {
        return ScrollMode.values();
    }
}
