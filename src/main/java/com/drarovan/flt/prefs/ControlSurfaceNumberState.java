/*
 * A number parameter built by create; setValue goes through applyValue, which records and
 * announces only real changes, keyed by the value property of ControlSurfaceNumberSetting, the
 * same key the listener methods register under, so listeners added here hear those changes.
 */
package com.drarovan.flt.prefs;

import unnamed.ValueListener2;

/**
 * A number parameter of a preference group (type ControlSurfaceNumberSetting): a value in a range,
 * with a step, a default and a unit.
 */
public class ControlSurfaceNumberState extends ControlSurfaceSettingState {

    double value;

    double minValue;

    double maxValue;

    double stepResolution;

    double defaultValue;

    String unit = "";

    /**
     * The value is stored as given, not checked against min and max; stepResolution is not
     * assigned here, so it stays 0.0.
     */
    public static ControlSurfaceNumberState create(final String category, final String name, final double value, final double min,
            final double max, final double defaultValue, final String unit) {
        final ControlSurfaceNumberState param = new ControlSurfaceNumberState();
        param.init(category, name);
        param.value = value;
        param.minValue = min;
        param.maxValue = max;
        param.defaultValue = defaultValue;
        param.unit = unit;
        return param;
    }

    protected ControlSurfaceNumberState() {
    }

    public double getValue() {
        return value;
    }

    public void setValue(final double value) {
        applyValue(value);
    }

    /**
     * Records a different value, stores it and tells the value's listeners.
     */
    protected void applyValue(final double newValue) {
        // Example: with value 2.0, setValue(2.0) does nothing, while setValue(3.5) records, stores
        // and fires (3.5, 2.0); since NaN != NaN, setting NaN over NaN still fires.
        if (newValue != value) {
            final Object property = ControlSurfaceNumberSetting.INSTANCE.getValueSetting();
            // Runs before the assignment, so the change is recorded while the field still holds
            // the old value.
            recordChange(property, this, newValue);
            final double oldValue = value;
            value = newValue;
            fireValueChanged(property, newValue, oldValue);
        }
    }

    public void addValueListener(final ValueListener2 listener) {
        addValueListener(ControlSurfaceNumberSetting.INSTANCE.getValueSetting(), listener);
    }

    public void removeValueListener(final ValueListener2 listener) {
        removeValueListener(ControlSurfaceNumberSetting.INSTANCE.getValueSetting(), listener);
    }

    public double getMinValue() {
        return minValue;
    }

    /**
     * Goes through getMinValue, so an override of it is seen here too; getMax does the same with
     * getMaxValue.
     */
    public double getMin() {
        return getMinValue();
    }

    public double getMaxValue() {
        return maxValue;
    }

    public double getMax() {
        return getMaxValue();
    }

    public double getStepResolution() {
        return stepResolution;
    }

    public double getDefaultValue() {
        return defaultValue;
    }

    public String getUnit() {
        return unit;
    }

    @Override
    public Object getRawValue() {
        return value;
    }
}
