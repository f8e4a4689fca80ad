package com.drarovan.ramona.core;

import java.util.HashMap;
import java.util.Map;

import unnamed.DebugAssert;
import unnamed.MathUtil;
import unnamed.ParameterRange;

/**
 * A parameter of the model: a number kept in its range, and the objects attached to it by class
 * (such as the modulation mapped onto it).
 */
public class CoreParameter extends CoreNode implements ParameterRange {

    private final double minValue;

    private final double maxValue;

    private double value;

    private final Map attachments = new HashMap();

    public CoreParameter(final double minValue, final double maxValue, final double value) {
        assert DebugAssert.check(minValue <= maxValue);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.value = MathUtil.clamp(value, minValue, maxValue);
    }

    @Override
    public Number getMinValue() {
        return minValue;
    }

    @Override
    public Number getMaxValue() {
        return maxValue;
    }

    @Override
    public double getDoubleValue() {
        return value;
    }

    /**
     * Sets the value, limited to the range.
     */
    @Override
    public void setDoubleValue(final double newValue) {
        value = MathUtil.clamp(newValue, minValue, maxValue);
    }

    /**
     * Attaches the object, found again by its class.
     */
    public void attach(final Object attachment) {
        attachments.put(attachment.getClass(), attachment);
    }

    /**
     * The object of the class attached to the parameter, or null.
     */
    public Object getAttachment(final Class type) {
        return attachments.get(type);
    }
}
