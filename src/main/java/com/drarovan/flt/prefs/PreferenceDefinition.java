package com.drarovan.flt.prefs;

import java.util.List;

import com.drarovan.ramona.core.CoreDataObject;

import unnamed.ContextSource;
import unnamed.FieldValue;
import unnamed.ValueChangeListener;

/**
 * A preference type whose properties are fields (see FieldDescriptor): it collects them after
 * the inherited ones, and reads and writes their values by id through the field accessors, which
 * subclasses override for their ids.
 */
public abstract class PreferenceDefinition extends ContextSource {

    protected static final int DEFAULT_MODE = 0;

    private int mode = DEFAULT_MODE;

    protected PreferenceDefinition(final String name, final int id) {
        super(name, id);
    }

    protected void setMode(final int mode) {
        this.mode = mode;
    }

    public boolean isEngineSetting() {
        return true;
    }

    @Override
    protected void collectProperties(final List properties) {
        collectFields(properties);
    }

    /**
     * Adds the type's fields to the list, the inherited properties first.
     */
    protected void collectFields(final List properties) {
        super.collectProperties(properties);
    }

    // ---- field values by id; a field value is the type's object value ----

    @Override
    public Object getObject(final CoreDataObject data, final int propertyId) {
        return getField(data, propertyId);
    }

    @Override
    protected void applyObject(final CoreDataObject data, final int propertyId, final Object value) {
        writeField(data, propertyId, (FieldValue) value);
    }

    public FieldValue getField(final CoreDataObject data, final int propertyId) {
        throw unknownProperty(propertyId);
    }

    /**
     * Stores the value in the record without telling anyone.
     */
    protected void setField(final CoreDataObject data, final int propertyId, final FieldValue value) {
        throw unknownProperty(propertyId);
    }

    public void setFieldRaw(final CoreDataObject data, final int propertyId, final FieldValue value) {
        throw unknownProperty(propertyId);
    }

    public void writeField(final CoreDataObject data, final int propertyId, final FieldValue value) {
        throw unknownProperty(propertyId);
    }

    public void addListenerFor(final CoreDataObject data, final int propertyId, final ValueChangeListener listener) {
        throw unknownProperty(propertyId);
    }

    public void removeListenerFor(final CoreDataObject data, final int propertyId, final ValueChangeListener listener) {
        throw unknownProperty(propertyId);
    }
}
