package com.drarovan.flt.prefs;

import java.util.List;

import unnamed.ContextSource;
import unnamed.UuidProperty;

/**
 * The type of UUID setting records (UuidEntity): the UUID.
 */
public class UuidSettingValueTypes extends ContextSource {

    public static final UuidSettingValueTypes INSTANCE = new UuidSettingValueTypes();

    private final UuidProperty uuidDescriptor = new UuidProperty("uuid", 21201, this, null, 0);

    private UuidSettingValueTypes() {
        super("uuid_setting_value_types", 21200);
    }

    public UuidProperty getUuidDescriptor() {
        return uuidDescriptor;
    }

    /**
     * The second pass collects the type's properties after the inherited ones.
     */
    @Override
    protected void addSettings(final List properties) {
        super.addSettings(properties);
        addSetting(uuidDescriptor, properties);
    }
}
