package com.drarovan.flt.prefs;

/**
 * The type of a control surface's note inputs under another name: StringSettingType.
 */
public final class NoteInputSettings {

    public static final StringSettingType INSTANCE = StringSettingType.INSTANCE;

    private NoteInputSettings() {
    }
}
