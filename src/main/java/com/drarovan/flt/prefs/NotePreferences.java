package com.drarovan.flt.prefs;

import unnamed.ContextSource;

/**
 * The preference set "note_preferences", registered by FloatPreferences; this fragment holds no
 * properties of its own for it.
 */
public class NotePreferences extends ContextSource {

    public static final NotePreferences INSTANCE = new NotePreferences();

    private NotePreferences() {
        super("note_preferences", 0);
    }
}
