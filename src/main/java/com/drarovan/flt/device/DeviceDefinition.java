package com.drarovan.flt.device;

import java.util.UUID;

import com.drarovan.ramona.core.CoreNode;

import unnamed.ContextSource;

/**
 * The root of a device file: the device's id and version (type DeviceDefinitionType). The fields
 * are written through the type's property descriptors, as a document reader does.
 */
public class DeviceDefinition extends CoreNode {

    UUID id;

    String version = "";

    @Override
    public ContextSource getContextSource() {
        return DeviceDefinitionType.INSTANCE;
    }

    public UUID getId() {
        return id;
    }

    public String getVersion() {
        return version;
    }
}
