package com.drarovan.flt.prefs;

/**
 * The type of the preferences a control surface's script reads (records ControlSurfaceSettingState,
 * as PrefParameter: a label and a category), which the number and other setting types build on.
 * ScriptPreferenceSource.DEFAULT is its instance.
 */
public class ControlSurfaceSetting extends NodeDescriptor {

    public static final ControlSurfaceSetting INSTANCE = new ControlSurfaceSetting("script_preference", 22104);

    protected ControlSurfaceSetting(final String name, final int id) {
        super(name, id);
    }

    public String getStringValue(final ControlSurfaceSettingState state, final int id) {
        return getStringValue((SettingNode) state, id);
    }

    protected void setStringValue(final ControlSurfaceSettingState state, final int id, final String value) {
        setStringValue((SettingNode) state, id, value);
    }
}
