package com.drarovan.flt.prefs;

import unnamed.BooleanProperty;
import unnamed.ContextSource;

/**
 * The type of the default parameter factory records (DefaultParameterFactory): its two flags.
 */
public class SettingType extends ContextSource {

    public static final SettingType INSTANCE = new SettingType();

    private final BooleanProperty valueId = new BooleanProperty("value", 20901, this, Boolean.FALSE, 0);
    private final BooleanProperty secondaryValueId = new BooleanProperty("secondary_value", 20902, this, Boolean.FALSE, 0);

    private SettingType() {
        super("setting_type", 20900);
    }

    public BooleanProperty getValueId() {
        return valueId;
    }

    public BooleanProperty getSecondaryValueId() {
        return secondaryValueId;
    }
}
