package com.drarovan.flt.prefs;

import java.util.List;

import unnamed.BooleanProperty;
import unnamed.ContextSource;

/**
 * The type of boolean preference records (BoolPreference): the value, true by default.
 */
public class BooleanPrefType extends ContextSource {

    public static final BooleanPrefType INSTANCE = new BooleanPrefType();

    private final BooleanProperty valueDescriptor = new BooleanProperty("value", 20101, this, Boolean.TRUE, 0);

    private BooleanPrefType() {
        super("boolean_pref_type", 20100);
    }

    public BooleanProperty getValueDescriptor() {
        return valueDescriptor;
    }

    /**
     * The second pass collects the type's properties after the inherited ones.
     */
    @Override
    protected void addSettings(final List properties) {
        super.addSettings(properties);
        addSetting(valueDescriptor, properties);
    }
}
