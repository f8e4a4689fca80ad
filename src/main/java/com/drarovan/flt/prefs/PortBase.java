package com.drarovan.flt.prefs;

import unnamed.NamedPortItem;
import unnamed.Port;
import unnamed.SyncTarget;

/**
 * A MIDI port of the preferences: its name, the name of the port on its device and its index
 * there, and the device it is reached through; it counts as available while it is linked.
 */
public abstract class PortBase extends NamedNode implements Port, NamedPortItem, SyncTarget {

    private String portName = "";

    private int portIndex;

    /**
     * The name of the device the port is linked to; empty while none is.
     */
    protected String deviceName = "";

    private boolean available;

    protected PortBase() {
    }

    protected void initNames(final String name, final String portName) {
        setName(name);
        this.portName = portName;
    }

    public String getPortName() {
        return portName;
    }

    public int getPortIndex() {
        return portIndex;
    }

    protected void setPortIndex(final int portIndex) {
        this.portIndex = portIndex;
    }

    public String getDeviceName() {
        return deviceName;
    }

    protected void setDeviceName(final String deviceName) {
        this.deviceName = deviceName;
        onRename(deviceName);
    }

    /**
     * Called after the device the port is linked to was named.
     */
    protected void onRename(final String deviceName) {
    }

    protected void setAvailable(final boolean available) {
        this.available = available;
    }

    public boolean isLinked() {
        return available;
    }
}
