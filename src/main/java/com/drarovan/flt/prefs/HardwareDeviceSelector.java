package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.CoreNode;

import unnamed.HardwareDeviceSelectorModel;

/**
 * A hardware device a control surface's script asks the user to choose; its records are
 * HardwareDeviceSelectorState.
 */
public abstract class HardwareDeviceSelector extends CoreNode implements HardwareDeviceSelectorModel {
}
