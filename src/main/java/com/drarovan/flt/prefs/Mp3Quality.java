/*
 * Four export quality choices, each pairing an integer value from 0 to 3 with a string key; every
 * constant reports id 4009 and the same preference key.
 */
package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.CoreOptionValue;

import unnamed.EnumProperty;

public enum Mp3Quality implements CoreOptionValue {
    LOW(0, "low"),
    MEDIUM(1, "medium"),
    HIGH(2, "high"),
    MAX(3, "max");

    @Override
    public int getId() {
        return 4009;
    }

    @Override
    public String getPreferenceKey() {
        return "float_preferences.export_mp3_profile";
    }

    private Mp3Quality(final int level, final String label) {
        assert label != null;
        assert !label.isEmpty();
        this.level = level;
        this.label = label;
    }

    @Override
    public int getValue() {
        return this.level;
    }

    @Override
    public String getKey() {
        return this.label;
    }

    @Override
    public EnumProperty getBinding() {
        return owner;
    }

    /**
     * Binds the constant to its enum property once. Until then getBinding returns null, and with
     * assertions enabled a second call fails the assert.
     */
    public void setOwner(final EnumProperty owner) {
        assert owner != null;
        assert this.owner == null;
        this.owner = owner;
    }

    private final int level;
    private final String label;
    private EnumProperty owner;
}
