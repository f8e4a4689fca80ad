package com.drarovan.flt.prefs;

import unnamed.ContextSource;

/**
 * The type of the preferences a control surface's script reads (PrefParameter).
 */
public class ScriptPreferenceSource extends ContextSource {

    public static final ScriptPreferenceSource DEFAULT = new ScriptPreferenceSource();

    private ScriptPreferenceSource() {
        super("script_preference", 22104);
    }
}
