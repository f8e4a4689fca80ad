package com.drarovan.flt.prefs;

import java.util.ArrayList;
import java.util.List;

import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.DataObject;

import unnamed.ContextSource;

/**
 * Base of the types of a control surface script's settings, whose records are setting nodes.
 * Strings, objects and actions reach a record by id under the names these types override; an id
 * none of them knows ends where ContextSource's accessors end.
 */
public abstract class NodeDescriptor extends ContextSource {

    /**
     * The properties the setting types collect in their first pass.
     */
    protected static final List PROPERTIES = new ArrayList();

    protected NodeDescriptor(final String name, final int id) {
        super(name, id);
    }

    /**
     * The class of the type's records.
     */
    public Class getNodeClass() {
        return null;
    }

    @Override
    public Class getObjectClass() {
        return getNodeClass();
    }

    public String getStringValue(final SettingNode node, final int id) {
        return super.getStringValue((DataObject) node, id);
    }

    protected void setStringValue(final SettingNode node, final int id, final String value) {
        super.setStringValue((DataObject) node, id, value);
    }

    // Objects and actions by id.

    @Override
    protected void storeObjectAttribute(final CoreDataObject data, final int id, final Object value) {
        setObjectValue(data, id, value);
    }

    protected void setObjectValue(final CoreDataObject data, final int id, final Object value) {
        super.storeObjectAttribute(data, id, value);
    }

    @Override
    protected Object createObjectAttribute(final CoreDataObject data, final int id, final Object[] arguments) {
        return createObjectValue(data, id, arguments);
    }

    protected Object createObjectValue(final CoreDataObject data, final int id, final Object[] arguments) {
        return super.createObjectAttribute(data, id, arguments);
    }

    @Override
    protected Object callFunction(final CoreDataObject data, final int id, final List arguments) {
        return invoke(data, id, arguments);
    }

    /**
     * Runs the action with the id on the record.
     */
    public Object invoke(final CoreDataObject data, final int id, final List arguments) {
        return super.callFunction(data, id, arguments);
    }
}
