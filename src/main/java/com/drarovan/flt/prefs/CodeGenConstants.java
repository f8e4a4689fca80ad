package com.drarovan.flt.prefs;

import unnamed.ContextSource;

/**
 * The preference set "code_gen_constants", registered by FloatPreferences; this fragment holds no
 * properties of its own for it.
 */
public class CodeGenConstants extends ContextSource {

    public static final CodeGenConstants INSTANCE = new CodeGenConstants();

    private CodeGenConstants() {
        super("code_gen_constants", 0);
    }
}
