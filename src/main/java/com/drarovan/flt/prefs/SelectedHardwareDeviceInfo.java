package com.drarovan.flt.prefs;

import unnamed.ContextSource;

/**
 * The registered type of the selected hardware device's info; MultiValueParameterType is the
 * type of its records (value, offset, step and name).
 */
public class SelectedHardwareDeviceInfo extends ContextSource {

    public static final SelectedHardwareDeviceInfo INSTANCE = new SelectedHardwareDeviceInfo("selected_hardware_device_info", 23050);

    protected SelectedHardwareDeviceInfo(final String name, final int id) {
        super(name, id);
    }
}
