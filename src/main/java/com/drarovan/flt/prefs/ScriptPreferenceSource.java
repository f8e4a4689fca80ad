package com.drarovan.flt.prefs;

/**
 * The type of the preferences a control surface's script reads (PrefParameter) under another
 * name: ControlSurfaceSetting.
 */
public final class ScriptPreferenceSource {

    public static final ControlSurfaceSetting DEFAULT = ControlSurfaceSetting.INSTANCE;

    private ScriptPreferenceSource() {
    }
}
