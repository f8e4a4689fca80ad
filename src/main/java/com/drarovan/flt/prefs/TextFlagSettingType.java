package com.drarovan.flt.prefs;

import java.util.List;

import unnamed.BooleanProperty;
import unnamed.ContextSource;
import unnamed.StringProperty;

/**
 * The type of text and flag setting records (PanelPreference): the text and the flag.
 */
public class TextFlagSettingType extends ContextSource {

    public static final TextFlagSettingType INSTANCE = new TextFlagSettingType();

    private final StringProperty textField = new StringProperty("text", 21101, this, "", null, 0, Integer.MAX_VALUE, 0);
    private final BooleanProperty flagField = new BooleanProperty("flag", 21102, this, Boolean.FALSE, 0);

    private TextFlagSettingType() {
        super("text_flag_setting_type", 21100);
    }

    public StringProperty textField() {
        return textField;
    }

    public BooleanProperty flagField() {
        return flagField;
    }

    /**
     * The second pass collects the type's properties after the inherited ones.
     */
    @Override
    protected void addSettings(final List properties) {
        super.addSettings(properties);
        addSetting(textField, properties);
        addSetting(flagField, properties);
    }
}
