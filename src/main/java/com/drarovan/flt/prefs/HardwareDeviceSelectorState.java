package com.drarovan.flt.prefs;

import unnamed.HardwareDeviceSelectorView;

/**
 * A hardware device selector of a control surface (type HardwareDeviceSelectorSettings).
 */
public class HardwareDeviceSelectorState extends HardwareDeviceSelector implements HardwareDeviceSelectorView {
}
