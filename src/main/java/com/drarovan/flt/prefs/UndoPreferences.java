package com.drarovan.flt.prefs;

import unnamed.ContextSource;

/**
 * The preference set "undo_preferences", registered by FloatPreferences; this fragment holds no
 * properties of its own for it.
 */
public class UndoPreferences extends ContextSource {

    public static final UndoPreferences INSTANCE = new UndoPreferences();

    private UndoPreferences() {
        super("undo_preferences", 0);
    }
}
