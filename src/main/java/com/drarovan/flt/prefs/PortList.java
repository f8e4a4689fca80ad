package com.drarovan.flt.prefs;

import java.util.List;

/**
 * The MIDI ports of a device host, found by name.
 */
public class PortList {

    private final List ports;

    public PortList(final List ports) {
        this.ports = ports;
    }

    /**
     * The first port of the name, or null.
     */
    public NamedPort findByName(final String name) {
        for (final Object port : ports) {
            if (((NamedPort) port).getName().equals(name)) {
                return (NamedPort) port;
            }
        }
        return null;
    }
}
