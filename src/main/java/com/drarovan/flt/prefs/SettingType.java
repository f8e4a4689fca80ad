package com.drarovan.flt.prefs;

import java.util.List;

import unnamed.BooleanProperty;
import unnamed.EventProperty;

/**
 * The type of the default parameter factory records (DefaultParameterFactory): its two flags; also
 * the type of the settings (AbstractSetting), containers of port lists with a value, a flag, an
 * enabled state and an event.
 */
public class SettingType extends ContainerTypeInfo {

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

    // ---- the settings' properties ----

    private final BooleanProperty enabledId = new BooleanProperty("enabled", 20903, this, Boolean.TRUE, 0);
    private final EventProperty eventId = new EventProperty("event", 20904, this, 0);

    public BooleanProperty getValueProperty() {
        return valueId;
    }

    public BooleanProperty getFlagProperty() {
        return secondaryValueId;
    }

    public BooleanProperty getEnabledProperty() {
        return enabledId;
    }

    public EventProperty getEventProperty() {
        return eventId;
    }

    /**
     * The second pass collects the type's properties after the inherited ones.
     */
    @Override
    protected void addSettings(final List properties) {
        super.addSettings(properties);
        addSetting(valueId, properties);
        addSetting(secondaryValueId, properties);
        addSetting(enabledId, properties);
        addSetting(eventId, properties);
    }
}
