/*
 * Declares the type with id 20800 and its one property, connection_state (id 20801), an option
 * whose records start at ConnectionState.NOT_CONNECTED; getHandleType returns that property.
 */
package com.drarovan.flt.prefs;

import unnamed.ContextSource;
import unnamed.OptionProperty;

/**
 * The type of preference data records (PrefsData): the connection state.
 */
public class PrefsKind extends ContextSource {

    public static final PrefsKind INSTANCE = new PrefsKind();

    private final OptionProperty handleType =
        new OptionProperty("connection_state", 20801, this, null, ConnectionState.NOT_CONNECTED, 0);

    private PrefsKind() {
        super("prefs_kind", 20800);
    }

    public OptionProperty getHandleType() {
        return handleType;
    }
}
