package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.CoreNode;

import unnamed.FieldValue;
import unnamed.PreferenceAdapter;
import unnamed.ValueChangeListener;

/**
 * Base of a preference entry read and written through an adapter: its id, its name, the adapter
 * and its colour (type ControlSurfaceColorSetting). A colour change is recorded, stored and then
 * told to the colour's listeners.
 */
public abstract class AbstractAdapterPreference extends CoreNode {

    protected String id;

    protected String name;

    protected PreferenceAdapter adapter;

    protected FieldValue color;

    protected final void setIdAndName(final String id, final String name) {
        this.id = id;
        this.name = name;
    }

    protected void setAdapter(final PreferenceAdapter adapter) {
        this.adapter = adapter;
    }

    public FieldValue getColor() {
        assert LIB.readCodeGenFlag(isAccessAllowed());
        return color;
    }

    public void writeColor(final FieldValue value) {
        assert LIB.readCodeGenFlag(isAccessAllowed());
        setColorRaw(value);
    }

    protected void setColorRaw(final FieldValue value) {
        if (value != color) {
            final Object property = ControlSurfaceColorSetting.INSTANCE.getColorSetting();
            recordChange(property, this, value);
            final FieldValue oldValue = color;
            color = value;
            fireValueChanged(property, value, oldValue);
        }
    }

    public void addColorListener(final ValueChangeListener listener) {
        addValueListener(ControlSurfaceColorSetting.INSTANCE.getColorSetting(), listener);
    }

    public void removeColorListener(final ValueChangeListener listener) {
        removeValueListener(ControlSurfaceColorSetting.INSTANCE.getColorSetting(), listener);
    }
}
