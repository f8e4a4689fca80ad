package com.drarovan.flt.prefs;

import java.util.List;

import unnamed.BooleanProperty;
import unnamed.ContextSource;
import unnamed.StringProperty;

/**
 * The type of file settings (FileSetting, on ObservableSetting): enabled, the plain path (name)
 * and the packaged-file id (label).
 */
public class ObservableSettingDescriptor extends ContextSource {

    public static final ObservableSettingDescriptor INSTANCE = new ObservableSettingDescriptor();

    private final BooleanProperty enabledProperty = new BooleanProperty("enabled", 23011, this, Boolean.FALSE, 0);

    private final StringProperty nameProperty = new StringProperty("name", 23012, this, "", null, 0, Integer.MAX_VALUE, 0);

    private final StringProperty labelProperty = new StringProperty("label", 23013, this, "", null, 0, Integer.MAX_VALUE, 0);

    private ObservableSettingDescriptor() {
        super("file_setting", 23010);
    }

    public BooleanProperty enabledProperty() {
        return enabledProperty;
    }

    public StringProperty nameProperty() {
        return nameProperty;
    }

    public StringProperty labelProperty() {
        return labelProperty;
    }

    /**
     * The second pass collects the type's properties after the inherited ones.
     */
    @Override
    protected void addSettings(final List properties) {
        super.addSettings(properties);
        addSetting(enabledProperty, properties);
        addSetting(nameProperty, properties);
        addSetting(labelProperty, properties);
    }
}
