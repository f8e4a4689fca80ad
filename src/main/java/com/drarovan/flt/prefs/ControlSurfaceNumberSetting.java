/*
 * Describes a numeric control-surface setting through one shared descriptor. It builds five
 * properties on demand: value, minimum, maximum, step and unit. These are registered after the
 * inherited ones, and id-switch methods read and write them on a ControlSurfaceNumberState.
 * Callers come in through the DataObject or ControlSurfaceSettingState overloads, which cast and
 * hand off to the typed methods. Ids a switch does not match fall through to the superclass. A
 * property's id must equal its case labels, so a new property needs a getter, an addSetting call
 * and matching cases.
 */
package com.drarovan.flt.prefs;

import java.util.List;

import com.drarovan.ramona.core.DataObject;
import com.drarovan.ramona.core.ObjectInstance;

import unnamed.StringProperty;
import unnamed.DoubleProperty;
import unnamed.ValueListener2;

public class ControlSurfaceNumberSetting extends ControlSurfaceSetting {
    /**
     * Every property below is created with this descriptor as its owner, and the private
     * constructor means no other instance can be made outside the class.
     */
    public static final ControlSurfaceNumberSetting INSTANCE = new ControlSurfaceNumberSetting();

    /**
     * Built on the first getter call and kept in a static field, so all callers share one
     * property. Id 5089 is the only id here that also has setDoubleValue, setDoubleFlag and
     * listener add and remove cases.
     */
    private static DoubleProperty valueSetting;
    public DoubleProperty getValueSetting() {
        if (valueSetting == null) {
            valueSetting = new DoubleProperty("value", 5089, INSTANCE, null, 394, null, null);
        }
        // The check sits inside an assert, so it runs only when the JVM has assertions enabled.
        assert CodeGenSupport.readCodeGenFlag(valueSetting != null);
        return valueSetting;
    }

    /**
     * Min, max and step (ids 5111 to 5113) are written by setDoubleField and read by
     * getDoubleValue, but setDoubleValue passes them on to the superclass.
     */
    private static DoubleProperty minValueSetting;
    public DoubleProperty getMinValueSetting() {
        if (minValueSetting == null) {
            minValueSetting = new DoubleProperty("min_value", 5111, INSTANCE, null, 264, null, null);
        }
        assert CodeGenSupport.readCodeGenFlag(minValueSetting != null);
        return minValueSetting;
    }

    private static DoubleProperty maxValueSetting;
    public DoubleProperty getMaxValueSetting() {
        if (maxValueSetting == null) {
            maxValueSetting = new DoubleProperty("max_value", 5112, INSTANCE, null, 264, null, null);
        }
        assert CodeGenSupport.readCodeGenFlag(maxValueSetting != null);
        return maxValueSetting;
    }

    private static DoubleProperty stepResolutionSetting;
    public DoubleProperty getStepResolutionSetting() {
        if (stepResolutionSetting == null) {
            stepResolutionSetting = new DoubleProperty("step_resolution", 5113, INSTANCE, null, 264, null, null);
        }
        assert CodeGenSupport.readCodeGenFlag(stepResolutionSetting != null);
        return stepResolutionSetting;
    }

    /**
     * Unit is the only string property declared here. The string switches also handle ids 5085 and
     * 5086, writing label and category, which have no property in this class.
     */
    private static StringProperty unitSetting;
    public StringProperty getUnitSetting() {
        if (unitSetting == null) {
            unitSetting = new StringProperty("unit", 5114, INSTANCE, null, null, 0, Integer.MAX_VALUE, 264);
        }
        assert CodeGenSupport.readCodeGenFlag(unitSetting != null);
        return unitSetting;
    }

    private ControlSurfaceNumberSetting() {
        super("control_surface_number_setting", 1342);
    }

    @Override
    public void buildSettings() {
        // Records ControlSurfaceSetting.INSTANCE as the parent descriptor in the model; fallback
        // for unmatched ids is separate and goes through Java super calls.
        setSuperClass(ControlSurfaceSetting.INSTANCE);
    }

    @Override
    protected void addSettings(final List settings) {
        // Inherited properties reach addSetting first, then this class's five in the order value,
        // min, max, step, unit.
        super.addSettings(settings);
        addSetting(getValueSetting(), settings);
        addSetting(getMinValueSetting(), settings);
        addSetting(getMaxValueSetting(), settings);
        addSetting(getStepResolutionSetting(), settings);
        addSetting(getUnitSetting(), settings);
        // The attribute is set on every addSettings call, after the properties are added.
        setAttribute("not_engine", Boolean.TRUE);
    }

    @Override
    public void initialize() {
        super.initialize();
    }

    @Override
    public Class getStateClass() {
        // getStateClass, createState and every cast below name ControlSurfaceNumberState, so
        // changing the state type means changing all of them together.
        return ControlSurfaceNumberState.class;
    }

    protected ControlSurfaceNumberState createState() {
        return new ControlSurfaceNumberState();
    }

    @Override
    public boolean isStorable() {
        // Returns false regardless of any state.
        return false;
    }

    /**
     * Assigns the state's fields directly, not through setters. For example, id 5114 with "dB"
     * sets state.unit to "dB", while an unlisted id such as 5089 goes to the superclass.
     */
    protected void setStringValue(final ControlSurfaceNumberState state, int settingId, final String value) {

        assert CodeGenSupport.readCodeGenFlag(state != null);
        assert CodeGenSupport.readCodeGenFlag(settingId != 0);
        switch(settingId) {
            case 5085: {
                state.label =value;
                break;
            }
            case 5086: {
                state.category =value;
                break;
            }
            case 5114: {
                state.unit =value;
                break;
            }
            default:
                super.setStringValue(state, settingId, value);
        }
    }

    /**
     * Reads through the state's getters for the same three ids that setStringValue writes.
     */
    public String getStringValue(final ControlSurfaceNumberState state, int settingId) {

        assert CodeGenSupport.readCodeGenFlag(state != null);
        assert CodeGenSupport.readCodeGenFlag(settingId != 0);
        switch(settingId) {
            case 5085: {
                return state.getLabel();
            }
            case 5086: {
                return state.getCategory();
            }
            case 5114: {
                return state.getUnit();
            }
            default:
                return super.getStringValue(state, settingId);
        }
    }

    /**
     * Assigns the raw field for all four numeric ids, so setValue is not called even for 5089.
     */
    protected void setDoubleField(final ControlSurfaceNumberState state, int fieldId, double value) {

        assert CodeGenSupport.readCodeGenFlag(state != null);
        assert CodeGenSupport.readCodeGenFlag(fieldId != 0);
        switch(fieldId) {
            case 5089: {
                state.value =value;
                break;
            }
            case 5111: {
                state.minValue =value;
                break;
            }
            case 5112: {
                state.maxValue =value;
                break;
            }
            case 5113: {
                state.stepResolution =value;
                break;
            }
            default:
                super.setDoubleField(state, fieldId, value);
        }
    }

    /**
     * Returns the getter result for the same four ids that setDoubleField writes; any other id is
     * answered by the superclass.
     */
    public double getDoubleValue(final ControlSurfaceNumberState state, int settingId) {

        assert CodeGenSupport.readCodeGenFlag(state != null);
        assert CodeGenSupport.readCodeGenFlag(settingId != 0);
        switch(settingId) {
            case 5089: {
                return state.getValue();
            }
            case 5111: {
                return state.getMinValue();
            }
            case 5112: {
                return state.getMaxValue();
            }
            case 5113: {
                return state.getStepResolution();
            }
            default:
                return super.getDoubleValue(state, settingId);
        }
    }

    /**
     * Only the main value goes through state.setValue; min, max and step fall to
     * super.setDoubleValue, unlike setDoubleField, which writes them here.
     */
    public void setDoubleValue(final ControlSurfaceNumberState state, int settingId, double value) {

        assert CodeGenSupport.readCodeGenFlag(state != null);
        assert CodeGenSupport.readCodeGenFlag(settingId != 0);
        switch(settingId) {
            case 5089: {
                state.setValue(value);
                break;
            }
            default:
                super.setDoubleValue(state, settingId, value);
        }
    }

    /**
     * For id 5089 this calls applyValue, a third write path beside setValue and the raw field
     * assignment.
     */
    public void setDoubleFlag(final ControlSurfaceNumberState state, int settingId, double value) {

        assert CodeGenSupport.readCodeGenFlag(state != null);
        assert CodeGenSupport.readCodeGenFlag(settingId != 0);
        switch(settingId) {
            case 5089: {
                state.applyValue(value);
                break;
            }
            default:
                super.setDoubleFlag(state, settingId, value);
        }
    }

    /**
     * Registers a listener on the main value; setThirdRef undoes it with removeValueListener for
     * the same id.
     */
    public void setOtherRef(final ControlSurfaceNumberState state, int settingId, final ValueListener2 value) {

        assert CodeGenSupport.readCodeGenFlag(state != null);
        assert CodeGenSupport.readCodeGenFlag(settingId != 0);
        switch(settingId) {
            case 5089: {
                state.addValueListener(value);
                break;
            }
            default:
                super.setOtherRef(state, settingId, value);
        }
    }

    public void setThirdRef(final ControlSurfaceNumberState state, int settingId, final ValueListener2 value) {

        assert CodeGenSupport.readCodeGenFlag(state != null);
        assert CodeGenSupport.readCodeGenFlag(settingId != 0);
        switch(settingId) {
            case 5089: {
                state.removeValueListener(value);
                break;
            }
            default:
                super.setThirdRef(state, settingId, value);
        }
    }

    // Generic accessors of the base classes, forwarded to the typed versions above.
    @Override
    public String getStringValue(final ControlSurfaceSettingState object, int settingId) {
        return getStringValue((ControlSurfaceNumberState) object, settingId);
    }

    @Override
    protected void setStringValue(final ControlSurfaceSettingState object, int settingId, final String value) {
        setStringValue((ControlSurfaceNumberState) object, settingId, value);
    }

    /**
     * Each cast throws ClassCastException unless the object is a ControlSurfaceNumberState or a
     * subtype of it.
     */
    @Override
    protected void setStringValue(final DataObject object, int settingId, final String value) {
        setStringValue((ControlSurfaceNumberState) object, settingId, value);
    }

    @Override
    public String getStringValue(final DataObject object, int settingId) {
        return getStringValue((ControlSurfaceNumberState) object, settingId);
    }

    @Override
    public void setThirdRef(final DataObject object, int settingId, final ValueListener2 value) {
        setThirdRef((ControlSurfaceNumberState) object, settingId, value);
    }

    @Override
    public void setOtherRef(final DataObject object, int settingId, final ValueListener2 value) {
        setOtherRef((ControlSurfaceNumberState) object, settingId, value);
    }

    @Override
    public void setDoubleFlag(final DataObject object, int settingId, double value) {
        setDoubleFlag((ControlSurfaceNumberState) object, settingId, value);
    }

    @Override
    public void setDoubleValue(final DataObject object, int settingId, double value) {
        setDoubleValue((ControlSurfaceNumberState) object, settingId, value);
    }

    @Override
    protected void setDoubleField(final DataObject object, int fieldId, double value) {
        setDoubleField((ControlSurfaceNumberState) object, fieldId, value);
    }

    @Override
    public double getDoubleValue(final DataObject object, int settingId) {
        return getDoubleValue((ControlSurfaceNumberState) object, settingId);
    }

    @Override
    protected ObjectInstance createInstance() {
        // Delegates to createState, so the framework receives the type that getStateClass reports.
        return createState();
    }

    static {
        // Static initializers run in text order, so this block runs after INSTANCE is constructed.
        // Anything cached during that construction is dropped here, and the next getter call
        // builds a fresh property.
        valueSetting = null;
        minValueSetting = null;
        maxValueSetting = null;
        stepResolutionSetting = null;
        unitSetting = null;
    }
}
