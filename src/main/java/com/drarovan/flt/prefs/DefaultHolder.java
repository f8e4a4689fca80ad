package com.drarovan.flt.prefs;

import java.util.List;

import unnamed.BooleanProperty;
import unnamed.ContextSource;
import unnamed.DoubleProperty;
import unnamed.EventArgument;
import unnamed.EventDefinition;
import unnamed.IntProperty;
import unnamed.StringProperty;
import unnamed.VoidType;

/**
 * A preference type: the type descriptor under the name the preference bases give it (see
 * ContextSource). Its own properties are the keys of an audio device's settings
 * (AudioSettingsBase): name, alias, active, sample rate, buffer size and three events.
 */
public class DefaultHolder extends ContextSource {

    public static final DefaultHolder INSTANCE = new DefaultHolder("default_holder", 22000);

    private static StringProperty nameKey;
    private static StringProperty aliasKey;
    private static BooleanProperty activeKey;
    private static DoubleProperty sampleRateKey;
    private static IntProperty bufferSizeKey;
    private static EventDefinition changeEventKey;
    private static EventDefinition stateEventKey;
    private static EventDefinition configEventKey;

    protected DefaultHolder(final String name, final int id) {
        super(name, id);
    }

    public StringProperty nameKey() {
        if (nameKey == null) {
            nameKey = new StringProperty("name", 22001, INSTANCE, "", null, 0, Integer.MAX_VALUE, 0);
        }
        return nameKey;
    }

    public StringProperty aliasKey() {
        if (aliasKey == null) {
            aliasKey = new StringProperty("alias", 22002, INSTANCE, "", null, 0, Integer.MAX_VALUE, 0);
        }
        return aliasKey;
    }

    public BooleanProperty activeKey() {
        if (activeKey == null) {
            activeKey = new BooleanProperty("active", 22003, INSTANCE, Boolean.FALSE, 0);
        }
        return activeKey;
    }

    public DoubleProperty sampleRateKey() {
        if (sampleRateKey == null) {
            sampleRateKey = new DoubleProperty("sample_rate", 22004, INSTANCE, 44100.0, 0, null, null);
        }
        return sampleRateKey;
    }

    public IntProperty bufferSizeKey() {
        if (bufferSizeKey == null) {
            bufferSizeKey = new IntProperty("buffer_size", 22005, INSTANCE, 256, 0, 0, Integer.MAX_VALUE);
        }
        return bufferSizeKey;
    }

    public EventDefinition changeEventKey() {
        if (changeEventKey == null) {
            changeEventKey = new EventDefinition("changed", 22006, INSTANCE, VoidType.getInstance(), new EventArgument[0], false);
        }
        return changeEventKey;
    }

    public EventDefinition stateEventKey() {
        if (stateEventKey == null) {
            stateEventKey = new EventDefinition("state_changed", 22007, INSTANCE, VoidType.getInstance(), new EventArgument[0], false);
        }
        return stateEventKey;
    }

    public EventDefinition configEventKey() {
        if (configEventKey == null) {
            configEventKey = new EventDefinition("config_changed", 22008, INSTANCE, VoidType.getInstance(), new EventArgument[0], false);
        }
        return configEventKey;
    }

    /**
     * The second pass collects the type's properties after the inherited ones.
     */
    @Override
    protected void addSettings(final List properties) {
        super.addSettings(properties);
        // Only the type itself: the types that extend this class (the host API types, NodeGraph)
        // are other types and hold none of these properties.
        if (this == INSTANCE) {
            addSetting(nameKey(), properties);
            addSetting(aliasKey(), properties);
            addSetting(activeKey(), properties);
            addSetting(sampleRateKey(), properties);
            addSetting(bufferSizeKey(), properties);
            addSetting(changeEventKey(), properties);
            addSetting(stateEventKey(), properties);
            addSetting(configEventKey(), properties);
        }
    }
}
