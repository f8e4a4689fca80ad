package com.drarovan.flt.prefs;

/**
 * A device's settings that a host API function is handed.
 */
public interface DeviceSettings {
}
