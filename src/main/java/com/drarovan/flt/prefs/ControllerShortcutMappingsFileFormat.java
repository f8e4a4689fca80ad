package com.drarovan.flt.prefs;

import unnamed.ContextSource;

/**
 * The file format of controller shortcut mappings, as far as this fragment holds it: the type of
 * their root object, "controller_shortcut_mappings", with no properties of its own here.
 */
public final class ControllerShortcutMappingsFileFormat {

    private static final ContextSource DESCRIPTOR = new ContextSource("controller_shortcut_mappings", 0) {
    };

    private ControllerShortcutMappingsFileFormat() {
    }

    public static ContextSource getDescriptor() {
        return DESCRIPTOR;
    }
}
