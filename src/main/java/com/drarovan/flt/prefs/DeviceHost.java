package com.drarovan.flt.prefs;

/**
 * A node that holds the MIDI ports the settings below it refer to.
 */
public interface DeviceHost {

    PortList getPorts();
}
