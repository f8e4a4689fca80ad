package com.drarovan.flt.prefs;

import unnamed.ContextSource;

/**
 * The type of a control surface's hardware device selectors (HardwareDeviceSelectorState).
 */
public class HardwareDeviceSelectorSettings extends ContextSource {

    public static final HardwareDeviceSelectorSettings INSTANCE = new HardwareDeviceSelectorSettings();

    private HardwareDeviceSelectorSettings() {
        super("hardware_device_selector", 22103);
    }

    @Override
    public Class getInstanceClass() {
        return HardwareDeviceSelectorState.class;
    }
}
