package com.drarovan.flt.prefs;

import unnamed.ContextSource;

/**
 * The preference set "project_preferences", registered by FloatPreferences; this fragment holds no
 * properties of its own for it.
 */
public class ProjectPreferences extends ContextSource {

    public static final ProjectPreferences INSTANCE = new ProjectPreferences();

    private ProjectPreferences() {
        super("project_preferences", 0);
    }
}
