package com.drarovan.flt.prefs;

import unnamed.ContextSource;

/**
 * The preference set "param_ids", registered by FloatPreferences; this fragment holds no
 * properties of its own for it.
 */
public class ParamIds extends ContextSource {

    public static final ParamIds INSTANCE = new ParamIds();

    private ParamIds() {
        super("param_ids", 0);
    }
}
