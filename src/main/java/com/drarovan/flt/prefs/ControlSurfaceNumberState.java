package com.drarovan.flt.prefs;

/**
 * A number parameter of a preference group: a value in a range, with a default and a unit.
 */
public class ControlSurfaceNumberState extends PrefParameter {

    double value;

    double minValue;

    double maxValue;

    double defaultValue;

    String unit = "";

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
        this.value = value;
    }

    public double getMin() {
        return minValue;
    }

    public double getMax() {
        return maxValue;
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
