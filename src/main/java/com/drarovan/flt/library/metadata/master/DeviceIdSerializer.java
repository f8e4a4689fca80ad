package com.drarovan.flt.library.metadata.master;

/**
 * The element kind of a plug-in id set's device id list: PluginIdEntry nodes.
 */
public final class DeviceIdSerializer {

    public static final DeviceIdSerializer INSTANCE = new DeviceIdSerializer();

    private DeviceIdSerializer() {
    }
}
