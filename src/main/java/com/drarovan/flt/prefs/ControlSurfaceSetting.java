package com.drarovan.flt.prefs;

import java.util.List;

import unnamed.StringProperty;

/**
 * The type of the preferences a control surface's script reads (records ControlSurfaceSettingState,
 * as PrefParameter): the label and the category, which the number and other setting types build
 * on. ScriptPreferenceSource.DEFAULT is its instance.
 */
public class ControlSurfaceSetting extends NodeDescriptor {

    public static final ControlSurfaceSetting INSTANCE = new ControlSurfaceSetting("script_preference", 22104);

    private final StringProperty labelSetting = new StringProperty("label", 5085, this, null, null, 0, Integer.MAX_VALUE, 264);

    private final StringProperty categorySetting = new StringProperty("category", 5086, this, null, null, 0, Integer.MAX_VALUE, 264);

    protected ControlSurfaceSetting(final String name, final int id) {
        super(name, id);
    }

    @Override
    protected void collectProperties(final List properties) {
        super.collectProperties(properties);
        addProperty(labelSetting, properties);
        addProperty(categorySetting, properties);
    }

    public String getStringValue(final ControlSurfaceSettingState state, final int id) {
        return getStringValue((SettingNode) state, id);
    }

    protected void setStringValue(final ControlSurfaceSettingState state, final int id, final String value) {
        setStringValue((SettingNode) state, id, value);
    }
}
