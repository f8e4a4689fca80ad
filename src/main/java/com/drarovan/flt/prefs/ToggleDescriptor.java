package com.drarovan.flt.prefs;

/**
 * The type of on/off settings (BooleanPref, on ToggleSetting): an audio bus type whose records
 * also hold the value.
 */
public class ToggleDescriptor extends AudioBusDescriptor {

    public static final ToggleDescriptor DEFAULT = new ToggleDescriptor();

    private ToggleDescriptor() {
        super("toggle_setting", 23040);
    }
}
