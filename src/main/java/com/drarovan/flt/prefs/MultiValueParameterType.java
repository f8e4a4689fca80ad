/*
 * Defines the multi-value parameter type as one shared instance built on
 * SelectedHardwareDeviceInfo. It owns three int properties and one string property, and adds them
 * to the property list after the parent type's.
 */
package com.drarovan.flt.prefs;

import java.util.List;

import unnamed.IntProperty;
import unnamed.StringProperty;

/**
 * The type of multi-value parameters (MultiValueParameter, ResolvedPrefs): value, offset, name
 * and step.
 */
public class MultiValueParameterType extends SelectedHardwareDeviceInfo {

    public static final MultiValueParameterType INSTANCE = new MultiValueParameterType();

    /**
     * Ids are the type id 23060 plus 1 to 4, and each int range spans every int value.
     */
    private final IntProperty valueField = new IntProperty("value", 23061, this, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);

    private final IntProperty offsetField = new IntProperty("offset", 23062, this, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);

    private final StringProperty nameField = new StringProperty("name", 23063, this, "", null, 0, Integer.MAX_VALUE, 0);

    private final IntProperty stepField = new IntProperty("step", 23064, this, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);

    private MultiValueParameterType() {
        super("multi_value_parameter", 23060);
    }

    public IntProperty valueField() {
        return valueField;
    }

    public IntProperty offsetField() {
        return offsetField;
    }

    public StringProperty nameField() {
        return nameField;
    }

    public IntProperty stepField() {
        return stepField;
    }

    /**
     * The second pass collects the type's properties after the inherited ones.
     */
    @Override
    protected void addSettings(final List properties) {
        // Without the super call, the parent type's properties would be left out. The name string
        // is third, between offset and step, which matches its id 23063.
        super.addSettings(properties);
        addSetting(valueField, properties);
        addSetting(offsetField, properties);
        addSetting(nameField, properties);
        addSetting(stepField, properties);
    }
}
