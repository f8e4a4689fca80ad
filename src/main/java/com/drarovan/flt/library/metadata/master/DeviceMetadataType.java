package com.drarovan.flt.library.metadata.master;

import unnamed.ContextSource;

/**
 * The metadata type "device_metadata", registered by MetadataModule; this fragment holds no
 * properties of its own for it.
 */
public class DeviceMetadataType extends ContextSource {

    public static final DeviceMetadataType INSTANCE = new DeviceMetadataType();

    private DeviceMetadataType() {
        super("device_metadata", 0);
    }
}
