package com.drarovan.flt.prefs;

import unnamed.OptionEntry;
import unnamed.OptionSettingType;

/**
 * Option type whose values, how the view follows the playhead, are the ScrollMode constants. Each constant
 * keeps its own option entry.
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

    @Override
    protected void configureOption(final OptionEntry option) {
        ((ScrollMode) option.getValue()).configure(option);
    }
}
