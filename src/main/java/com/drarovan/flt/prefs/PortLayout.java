package com.drarovan.flt.prefs;

/**
 * The ports of a device that a MIDI mapping is synchronised with: their indices (0 to 255, one
 * byte each), in the device's order.
 */
public class PortLayout {

    private final byte[] portIndices;

    public PortLayout(final byte[] portIndices) {
        this.portIndices = portIndices;
    }

    public byte[] getPortIndices() {
        return portIndices;
    }
}
