package com.drarovan.flt.prefs;

import unnamed.OptionSettingType;

/**
 * Option type whose values, what the program shows when it starts, are the PageType constants.
 */
public final class PageTypeSetting extends OptionSettingType {

    public static final PageTypeSetting INSTANCE = new PageTypeSetting();

    private PageTypeSetting() {
        super("startup_action", 23005);
    }

    @Override
    public PageType[] getOptionValues() {
        return PageType.values();
    }
}
