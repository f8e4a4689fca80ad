package com.drarovan.flt.prefs;

import unnamed.OptionSettingType;

/**
 * Option type whose values, the grid recorded notes are quantised to, are the FollowMode constants.
 */
public final class FollowModeSetting extends OptionSettingType {

    public static final FollowModeSetting INSTANCE = new FollowModeSetting();

    private FollowModeSetting() {
        super("recording_quantization_grid", 23004);
    }

    @Override
    public FollowMode[] getOptionValues() {
        return FollowMode.values();
    }
}
