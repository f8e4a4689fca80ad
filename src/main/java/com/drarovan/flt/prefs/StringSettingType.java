package com.drarovan.flt.prefs;

import java.util.List;

import unnamed.ContextSource;
import unnamed.StringProperty;

/**
 * The type of text setting records (StringSettingCopy): the value.
 */
public class StringSettingType extends ContextSource {

    public static final StringSettingType INSTANCE = new StringSettingType();

    private final StringProperty valueField = new StringProperty("value", 21001, this, "", null, 0, Integer.MAX_VALUE, 0);

    private StringSettingType() {
        super("string_setting_type", 21000);
    }

    public StringProperty getValueField() {
        return valueField;
    }

    /**
     * The second pass collects the type's properties after the inherited ones.
     */
    @Override
    protected void addSettings(final List properties) {
        super.addSettings(properties);
        addSetting(valueField, properties);
    }
}
