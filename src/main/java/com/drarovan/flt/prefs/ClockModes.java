package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.CoreOptionValue;

import unnamed.ContextSource;

/**
 * The choice list of the transport's sync modes (SyncMode), in their order.
 */
public class ClockModes extends ContextSource {

    public static final ClockModes INSTANCE = new ClockModes();

    private ClockModes() {
        super("clock_mode", 22101);
    }

    public CoreOptionValue getOption(final int index) {
        return SyncMode.values()[index];
    }
}
