package com.drarovan.flt.prefs;

/**
 * A record of the MIDI and controller preferences (type IdScope; see ParentNode). It is the host
 * of the MIDI ports the settings below it refer to: its MIDI input ports (tracks).
 */
public class Duplicable extends ParentNode implements DeviceHost {

    @Override
    public PortList getPorts() {
        return new PortList(getTracks());
    }
}
