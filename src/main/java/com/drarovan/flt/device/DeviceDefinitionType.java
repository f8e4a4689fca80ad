/*
 * Describes the data of type "device_definition" to the core: two property descriptors, the
 * element class to create, and field accessors that route by property id to the id and version
 * fields of a DeviceDefinition. Any other id falls through to the superclass accessors. A reader
 * gets and sets the fields only through these accessors, so each descriptor's id must match the
 * constant that the accessors test.
 */
package com.drarovan.flt.device;

import java.util.List;
import java.util.UUID;

import com.drarovan.ramona.core.CoreDataObject;

import unnamed.ContextSource;
import unnamed.StringProperty;
import unnamed.UuidProperty;

/**
 * The type "device_definition", registered by DeviceModule: a device's id (property 1) and
 * version (property 2); its data objects are DeviceDefinitions.
 */
public class DeviceDefinitionType extends ContextSource {

    public static final DeviceDefinitionType INSTANCE = new DeviceDefinitionType();

    private static final int ID = 1;

    private static final int VERSION = 2;

    /**
     * Built with ID, the constant that getUuid and setUuid test. If the two disagree, reads and
     * writes of the id go to the superclass instead of the field.
     */
    private final UuidProperty idProperty = new UuidProperty("id", ID, this, null, 0);

    /**
     * The "" given here matches the initial version in DeviceDefinition.
     */
    private final StringProperty versionProperty = new StringProperty("version", VERSION, this, "", null, 0, Integer.MAX_VALUE, 0);

    private DeviceDefinitionType() {
        super("device_definition", 0);
    }

    @Override
    public Class getElementClass() {
        return DeviceDefinition.class;
    }

    @Override
    protected void registerProperties(final List properties) {
        // Calling super first puts the inherited properties before id and version in the list.
        super.registerProperties(properties);
        addProperty(idProperty, properties);
        addProperty(versionProperty, properties);
    }

    @Override
    public UUID getUuid(final CoreDataObject data, final int propertyId) {
        // The cast holds only when data is a DeviceDefinition. Any other data object with id 1
        // throws ClassCastException.
        return propertyId == ID ? ((DeviceDefinition) data).id : super.getUuid(data, propertyId);
    }

    @Override
    public void setUuid(final CoreDataObject data, final int propertyId, final UUID value) {
        if (propertyId == ID) {
            ((DeviceDefinition) data).id = value;
        } else {
            super.setUuid(data, propertyId, value);
        }
    }

    @Override
    public String getStringField(final CoreDataObject data, final int propertyId) {
        return propertyId == VERSION ? ((DeviceDefinition) data).version : super.getStringField(data, propertyId);
    }

    @Override
    protected void setStringField(final CoreDataObject data, final int propertyId, final String value) {
        if (propertyId == VERSION) {
            ((DeviceDefinition) data).version = value;
        } else {
            super.setStringField(data, propertyId, value);
        }
    }
}
