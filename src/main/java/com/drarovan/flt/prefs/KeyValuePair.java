package com.drarovan.flt.prefs;

/**
 * A key and a value, as a port list update collects them.
 */
class KeyValuePair {

    private final String key;

    private final String value;

    KeyValuePair(final String key, final String value) {
        this.key = key;
        this.value = value;
    }

    String getKey() {
        return key;
    }

    String getValue() {
        return value;
    }
}
