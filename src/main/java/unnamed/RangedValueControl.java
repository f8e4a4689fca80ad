/*
 * A control over a min/max range that keeps a raw value and a normalized 0..1 value in step, so
 * setting either one recomputes the other. Range bounds come from a ParameterRange and are kept
 * ordered. Typed entry runs through openValueEntry, which shows a popup over a
 * RangedControlBridge. setValueText writes the parsed text back to the parameter. Mouse selection,
 * context and right-click actions choose between typed entry, reset-to-default and the base
 * behaviour.
 */
package unnamed;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.ramona.core.CoreParameter;
import com.drarovan.ramona.core.ModulationMapping;

public abstract class RangedValueControl extends ValueControlBase implements ValueEditable {

    protected RangedValueControl() {
    }

    protected final void refreshState() {
        // The base state is reset first, and the view is then invalidated so the next paint shows
        // the reset state.
        super.resetState();
        invalidateView();
    }

    public void setParentView(final ParentView container) {
        parentView = container;
    }

    @Override
    public void setParameter(final ParameterRange param) {
        assert Checks.check(param != null);
        final Number min = param.getMinValue();
        // A null bound leaves the existing bound in place.
        if (min != null) {
            setMinValue(min.doubleValue());
        }
        final Number max = param.getMaxValue();
        if (max != null) {
            setMaxValue(max.doubleValue());
        }
        // Apply the minimum again, as it may have been pulled down to the old maximum above.
        if (min != null) {
            // For example, with an old range of 0..1 and a new one of 10..20, the first
            // setMinValue(10) is pulled down to 1 and setMaxValue(20) gives 1..20. This second
            // call then yields 10..20.
            setMinValue(min.doubleValue());
        }
        super.setParameter(param);
    }

    @Override
    protected void setNormalizedValue(final double normalizedValue) {
        // Out-of-range input such as 1.3 is clamped to 1.0 before anything is stored.
        final double safeNormalized = MathUtil.clamp(normalizedValue, 0.0, 1.0);
        super.setNormalizedValue(safeNormalized);
        // For a discrete range of 0..10, 0.26 maps to 2.6 and snaps to 3, while the normalized
        // value keeps 0.26. The value is stored with storeValue, so this class's setValue override
        // is not entered from here.
        final double newValue = normalizedToValue(safeNormalized);
        super.storeValue(newValue);
    }

    @Override
    protected void setValue(final double w) {
        super.setValue(w);
        // currentValue as left by super.setValue is used, not the argument w.
        final double normalizedValue = valueToNormalized(currentValue);
        super.setNormalizedValue(normalizedValue);
    }

    /**
     * Parses the typed text and writes it to the target parameter, wrapping the
     * change in a modulation mapping edit when one is attached.
     */
    public void setValueText(final String newValue) {
        try {
            // Parsing happens before beginValueEdit, so text that fails to parse is dropped in the
            // catch below with no edit started and the parameter unchanged.
            final double newVal = getValueFormat().parseValue(newValue, currentValue);
            // If resolveTarget yields null, the control's own parameter is the one written.
            ParameterRange param = (ParameterRange) resolveTarget(getParameter());
            if (param == null) {
                param = getParameter();
            }
            assert Checks.check(param != null);
            ModulationMapping mappingModulation = null;
            CoreParameter p = null;
            // beginValueEdit and endValueEdit bracket the write; the modulation mapping's
            // beginChange and endChange nest inside them around the same write.
            beginValueEdit(false);
            if (param instanceof CoreParameter) {
                p = (CoreParameter) param;
                mappingModulation = (ModulationMapping) p.getAttachment(ModulationMapping.class);
            }
            if (mappingModulation != null) {
                mappingModulation.beginChange(p, false);
            }
            // The parsed value is clamped to the lower and upper limits, not to minValue and
            // maxValue.
            param.setDoubleValue(MathUtil.clamp(newVal, getLowerLimit(), getUpperLimit()));
            if (mappingModulation != null) {
                assert Checks.check(p != null);
                mappingModulation.endChange(p, false);
            }
            endValueEdit(false);
            if (afterValueEntry != null) {
                afterValueEntry.run();
            }
        } catch (final ValueParseException | NumberFormatException e) {
        }
    }

    @Override
    protected void onMinValueChanged(final double newMin) {
        super.onMinValueChanged(newMin);
        // If the new minimum passes the maximum it is pulled down to it: with a maximum of 5,
        // setting 8 leaves a minimum of 5. The normalized value is then recomputed for the new
        // range.
        if (maxValue < minValue) {
            super.setMinValue(maxValue);
        }
        final double normalizedValue = valueToNormalized(currentValue);
        super.setNormalizedValue(normalizedValue);
    }

    @Override
    protected void onMaxValueChanged(final double newMax) {
        super.onMaxValueChanged(newMax);
        // Mirrors onMinValueChanged: a maximum below the minimum is raised to the minimum.
        if (minValue > maxValue) {
            super.setMaxValue(minValue);
        }
        final double normalizedValue = valueToNormalized(currentValue);
        super.setNormalizedValue(normalizedValue);
    }

    public double snapToRange(final double value) {
        double result = MathUtil.clamp(value, minValue, maxValue);
        if (discrete) {
            result = Math.round(result);
            // The second clamp is needed because rounding can leave a range with fractional
            // bounds. In 0.2..0.9, the value 0.9 rounds to 1 and is clamped back to 0.9.
            result = MathUtil.clamp(result, minValue, maxValue);
        }
        return result;
    }

    public double normalizedToValue(double normalized) {
        assert Checks.check(maxValue >= minValue);
        normalized = MathUtil.clamp(normalized, 0.0, 1.0);
        // Linear map, e.g. range -10..10 with normalized 0.75 gives 0.75*20-10 = 5.
        final double result = normalized * (maxValue - minValue) + minValue;
        return snapToRange(result);
    }

    public double valueToNormalized(double value) {
        // A zero-width range returns 0 instead of dividing by zero. In 0..200, the value 50 gives
        // 0.25 and 300 clamps to 1.
        double clipped = maxValue == minValue ? 0.0 : (value - minValue) / (maxValue - minValue);
        clipped = MathUtil.clamp(clipped, 0.0, 1.0);
        return clipped;
    }

    protected void openValueEntry() {
        // Callers must check valueEntryEnabled first; TypeValueAction does this before calling.
        assert Checks.verify(valueEntryEnabled);
        prepareForValueEntry();
        ValueEntryPopup.show(new RangedControlBridge(this));
    }

    protected DisplayFormat getDisplayFormat() {
        // Returns null here, and RangedControlBridge.getFormat passes this result on as it is.
        return null;
    }

    @Override
    protected ContextAction createDefaultContextAction(final double x, final double y, final MouseGesture target) {
        // Priority order: an action set through setContextAction, then reset-to-default when the
        // reset event has listeners, then typed entry if enabled, and last the base action.
        if (contextAction != null) {
            return contextAction;
        }
        if (resetEvent != null && resetEvent.getListenerCount() > 0) {
            return new ContextAction(Messages.getString("mouse.set_to_default.desc"),
                    action -> resetToDefault());
        }
        if (valueEntryEnabled) {
            return new ContextAction(Messages.getString("mouse.type_value.desc"),
                    action -> openValueEntry());
        }
        return super.createDefaultContextAction(x, y, target);
    }

    @Override
    protected ContextAction createRightClickAction(final double x, final double y, final MouseGesture target) {
        if (valueEntryEnabled) {
            return new ContextAction(Messages.getString("mouse.type_value.desc"),
                    action -> openValueEntry());
        }
        return null;
    }

    public final LongRectangle getPaddedBounds() {
        // Enforces a minimum of 51 by 12 before scaling. The rectangle from createBaseBounds is
        // changed in place, so it should be a fresh one, as the default is.
        final long minWidth = scale(51L);
        final long minHeight = scale(12L);
        final LongRectangle layoutBounds = createBaseBounds();
        if (layoutBounds.getWidth() < minWidth) {
            layoutBounds.setWidth(minWidth);
        }
        if (layoutBounds.getHeight() < minHeight) {
            layoutBounds.setHeight(minHeight);
        }
        return layoutBounds;
    }

    protected LongRectangle createBaseBounds() {
        return new LongRectangle(0L, 0L, getWidth(), getHeight());
    }

    public boolean isInteractive() {
        return true;
    }

    public boolean canEditValue() {
        return true;
    }

    @Override
    protected ClickHandler createInteractionHandler(final MouseButton button, final double x, final double y, final MouseGesture hitZone, final int modifierFlags) {
        if (button == MouseButton.SELECTION) {
            // Only the selection button is handled here. The type-value gesture comes from the
            // input settings and also needs value entry to be enabled.
            if (hitZone.equals(getInputSettings().getTypeValueGesture()) && valueEntryEnabled) {
                return new TypeValueAction(this);
            }
            if (hitZone.equals(MouseGesture.ALTERNATE)) {
                return new AlternateClickHandler(this);
            }
        }
        return super.createInteractionHandler(button, x, y, hitZone, modifierFlags);
    }

    private static CoreParameter asRamonaParameter(final ParameterNode param) {
        // Proxies are unwrapped recursively; a chain that ends in any other node type gives null.
        if (param instanceof CoreParameter) {
            return (CoreParameter) param;
        }
        if (param instanceof ParameterProxy) {
            return asRamonaParameter(((ParameterProxy) param).getTarget());
        }
        return null;
    }

    @Override
    public DragHandler createDragSession(final double x, final double y, final MouseGesture zone, final DoubleRectangle globalBounds, final int modifierFlags) {
        // The position, zone, bounds and modifier arguments are not used.
        return new RangedValueDragHandler(this, this);
    }

    public void setChangeListener(final ValueListener listener) {
        changeListener = listener;
    }

    public void setContextAction(final ContextAction action) {
        contextAction = action;
    }

    double getDefaultNormalized() {
        // Double.MIN_VALUE marks that no explicit default has been set
        if (defaultOverride != Double.MIN_VALUE) {
            // An explicit default is converted through the current range, so a default of 5 in
            // 0..10 gives 0.5. With no explicit default, bipolar controls rest at the middle and
            // others at the bottom.
            return valueToNormalized(defaultOverride);
        }
        return isBipolar() ? 0.5 : 0.0;
    }

    public void setDefaultValue(final double d) {
        defaultOverride = d;
    }

    ValueListener changeListener;
    ParentView parentView;
    private ContextAction contextAction;
    /**
     * Double.MIN_VALUE is the smallest positive double, not the most negative one. An explicit
     * default equal to it is read as unset.
     */
    private double defaultOverride = Double.MIN_VALUE;
}
