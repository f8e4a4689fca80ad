package com.drarovan.flt.prefs;

import unnamed.ContextSource;

/**
 * The preference set "preference_store", registered by FloatPreferences; this fragment holds no
 * properties of its own for it.
 */
public class PreferenceStore extends ContextSource {

    public static final PreferenceStore INSTANCE = new PreferenceStore();

    private PreferenceStore() {
        super("preference_store", 0);
    }
}
