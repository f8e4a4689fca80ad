package com.drarovan.flt.prefs;

import unnamed.ContextSource;

/**
 * The preference set "network_preferences", registered by FloatPreferences; this fragment holds no
 * properties of its own for it.
 */
public class NetworkPreferences extends ContextSource {

    public static final NetworkPreferences INSTANCE = new NetworkPreferences();

    private NetworkPreferences() {
        super("network_preferences", 0);
    }
}
