package com.drarovan.flt.library.metadata.master;

/**
 * The option type of device kinds that a plug-in id set's default device type refers to.
 */
public final class DeviceTypeKind {

    public static final DeviceTypeKind INSTANCE = new DeviceTypeKind();

    private DeviceTypeKind() {
    }
}
