/*
 * Describes the control surface color preference to the generic field machinery. The single shared
 * INSTANCE registers one color field descriptor with id 7438, and marks both itself and that field
 * with the "not_engine" property. Generic calls arrive with a CoreDataObject and an integer key;
 * they are cast to ChoicePreference and routed to typed methods. Those methods switch on the key,
 * handle 7438 against the object's color member, and pass every other key up to the superclass.
 * New nodes for this definition are ChoicePreference instances built by createState.
 */
package com.drarovan.flt.prefs;

import java.util.List;

import unnamed.FieldDescriptor;
import unnamed.ValueChangeListener;

/**
 * Preference definition holding the control surface color field.
 */
public class ControlSurfaceColorSetting extends PreferenceDefinition {

    /**
     * Sole instance, since the constructor is private; getColorSetting passes it to the field
     * descriptor as its owner.
     */
    public static final ControlSurfaceColorSetting INSTANCE = new ControlSurfaceColorSetting();

    // Reset after INSTANCE is constructed; created lazily in getColorSetting()
    private static FieldDescriptor colorSetting = null;

    private ControlSurfaceColorSetting() {
        super("control_surface_color_setting", 2052);
    }

    @Override
    public void populate() {
        setMode(DEFAULT_MODE);
    }

    @Override
    protected void collectFields(final List preferenceBookmarks) {
        super.collectFields(preferenceBookmarks);
        // Superclass fields are collected first, so the color field comes after them in the list.
        addField(getColorSetting(), preferenceBookmarks);
        // The definition gets the same "not_engine" marker that getColorSetting puts on the field
        // descriptor, in line with isEngineSetting returning false.
        setProperty("not_engine", Boolean.TRUE);
    }

    @Override
    public void resetState() {
        super.resetState();
    }

    @Override
    public Class getObjectClass() {
        return ChoicePreference.class;
    }

    protected ChoicePreference createState() {
        return new ChoicePreference();
    }

    @Override
    public boolean isEngineSetting() {
        return false;
    }

    /**
     * Creates the descriptor on the first call and returns that same object afterward. The id 7438
     * given here is the key every switch in this class matches, so the two must change together.
     */
    public FieldDescriptor getColorSetting() {
        if (colorSetting == null) {
            colorSetting = new FieldDescriptor("color",
                    7438, INSTANCE, null, 394);
            colorSetting.setProperty("not_engine", Boolean.TRUE);
        }
        assert LIB.readCodeGenFlag(colorSetting != null);
        return colorSetting;
    }

    /**
     * Unlike setFieldValueRaw and writeFieldValue, which go through ChoicePreference methods, this
     * assigns the color member directly.
     */
    protected void setFieldValue(final ChoicePreference dataObject, final int fieldId, final unnamed.FieldValue value) {
        assert LIB.readCodeGenFlag(dataObject != null);
        assert LIB.readCodeGenFlag(fieldId != 0);
        // Key 7438 is the color field from getColorSetting. Any other key goes to the superclass
        // implementation, not back to this class's overrides, because the call is made through
        // super.
        switch (fieldId) {
            case 7438:
                dataObject.color = value;
                break;

            default:
                super.setField(dataObject, fieldId, value);
        }
    }

    public unnamed.FieldValue getFieldValue(final ChoicePreference dataObject, final int fieldId) {
        assert LIB.readCodeGenFlag(dataObject != null);
        assert LIB.readCodeGenFlag(fieldId != 0);
        switch (fieldId) {
            case 7438:
                return dataObject.getColor();

            default:
                return super.getField(dataObject, fieldId);
        }
    }

    public void setFieldValueRaw(final ChoicePreference dataObject, final int fieldId, final unnamed.FieldValue value) {
        assert LIB.readCodeGenFlag(dataObject != null);
        assert LIB.readCodeGenFlag(fieldId != 0);
        switch (fieldId) {
            case 7438:
                dataObject.setColorRaw(value);
                break;

            default:
                super.setFieldRaw(dataObject, fieldId, value);
        }
    }

    public void writeFieldValue(final ChoicePreference dataObject, final int fieldId, final unnamed.FieldValue value) {
        assert LIB.readCodeGenFlag(dataObject != null);
        assert LIB.readCodeGenFlag(fieldId != 0);
        switch (fieldId) {
            case 7438:
                dataObject.writeColor(value);
                break;

            default:
                super.writeField(dataObject, fieldId, value);
        }
    }

    /**
     * For the color key the listener is attached through the object's own color listener method
     * rather than a generic per-key registry.
     */
    public void addFieldListener(final ChoicePreference dataObject, final int fieldId, final ValueChangeListener aListener) {
        assert LIB.readCodeGenFlag(dataObject != null);
        assert LIB.readCodeGenFlag(fieldId != 0);
        switch (fieldId) {
            case 7438:
                dataObject.addColorListener(aListener);
                break;

            default:
                super.addListenerFor(dataObject, fieldId, aListener);
        }
    }

    public void removeFieldListener(final ChoicePreference dataObject, final int fieldId, final ValueChangeListener aListener) {
        assert LIB.readCodeGenFlag(dataObject != null);
        assert LIB.readCodeGenFlag(fieldId != 0);
        switch (fieldId) {
            case 7438:
                dataObject.removeColorListener(aListener);
                break;

            default:
                super.removeListenerFor(dataObject, fieldId, aListener);
        }
    }

    /**
     * Each generic override below casts the node to ChoicePreference, so a node of another type
     * ends in ClassCastException before any field logic runs.
     */
    @Override
    public void removeListenerFor(com.drarovan.ramona.core.CoreDataObject sdc, int key, ValueChangeListener aListener) {
        removeFieldListener((ChoicePreference) sdc, key, aListener);
    }

    @Override
    public void addListenerFor(com.drarovan.ramona.core.CoreDataObject sdc, int key, ValueChangeListener aListener) {
        addFieldListener((ChoicePreference) sdc, key, aListener);
    }

    @Override
    public void writeField(com.drarovan.ramona.core.CoreDataObject sdc, int key, unnamed.FieldValue value) {
        writeFieldValue((ChoicePreference) sdc, key, value);
    }

    @Override
    public void setFieldRaw(com.drarovan.ramona.core.CoreDataObject sdc, int key, unnamed.FieldValue value) {
        setFieldValueRaw((ChoicePreference) sdc, key, value);
    }

    @Override
    protected void setField(com.drarovan.ramona.core.CoreDataObject sdc, int key, unnamed.FieldValue value) {
        setFieldValue((ChoicePreference) sdc, key, value);
    }

    @Override
    public unnamed.FieldValue getField(com.drarovan.ramona.core.CoreDataObject sdc, int key) {
        return getFieldValue((ChoicePreference) sdc, key);
    }

    /**
     * Supplies new nodes through createState, so they are ChoicePreference objects that the casts
     * above accept.
     */
    @Override
    protected com.drarovan.ramona.core.CoreNode createNode() {
        return createState();
    }
}
