/*
 * Defines the int parameter record type as one shared instance that owns four int properties,
 * hands each out through an accessor, and adds them to the property list when that list is built.
 */
package com.drarovan.flt.prefs;

import java.util.List;

import unnamed.ContextSource;
import unnamed.IntProperty;

/**
 * The type of int parameter records (ItemEntry): value, display value, modulation and automation.
 */
public class IntParameterContext extends ContextSource {

    /**
     * This is the only instance, since the constructor is private; the field initializers below
     * run during its construction and pass it as owner.
     */
    public static final IntParameterContext INSTANCE = new IntParameterContext();

    /**
     * Property ids are the type id 20400 plus 1 to plus 4; the range runs from Integer.MIN_VALUE
     * to Integer.MAX_VALUE, so no int value falls outside it.
     */
    private final IntProperty valueField = new IntProperty("value", 20401, this, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
    private final IntProperty displayValueField =
        new IntProperty("display_value", 20402, this, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
    private final IntProperty modulationField =
        new IntProperty("modulation", 20403, this, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
    private final IntProperty automationField =
        new IntProperty("automation", 20404, this, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);

    private IntParameterContext() {
        super("int_parameter_context", 20400);
    }

    public IntProperty valueField() {
        return valueField;
    }

    public IntProperty displayValueField() {
        return displayValueField;
    }

    public IntProperty modulationField() {
        return modulationField;
    }

    public IntProperty automationField() {
        return automationField;
    }

    /**
     * The second pass collects the type's properties after the inherited ones.
     */
    @Override
    protected void addSettings(final List properties) {
        // Without the super call this override would add only its own four properties; the four
        // follow in id order, and moving a call moves that property in the list.
        super.addSettings(properties);
        addSetting(valueField, properties);
        addSetting(displayValueField, properties);
        addSetting(modulationField, properties);
        addSetting(automationField, properties);
    }
}
