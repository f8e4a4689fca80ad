/*
 * Eager singleton file format whose private constructor hands FileFormatBase the
 * KeyboardShortcutMappingsFileFormat instance and the KeyboardShortcutMappingsType constant;
 * getInstance returns that one object.
 */
package com.drarovan.flt.prefs;

import unnamed.KeyboardShortcutMappingsType;

public class KeyboardShortcutMappingsFormat extends FileFormatBase {
    private static final KeyboardShortcutMappingsFormat INSTANCE = new KeyboardShortcutMappingsFormat();

    public static KeyboardShortcutMappingsFormat getInstance() {
        return INSTANCE;
    }

    private KeyboardShortcutMappingsFormat() {
        super(KeyboardShortcutMappingsFileFormat.getInstance(), KeyboardShortcutMappingsType.INSTANCE);
    }
}
