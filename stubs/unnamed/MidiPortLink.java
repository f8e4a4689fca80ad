package unnamed;

/**
 * Stand-in: the MIDI layer's link to a device's port, which opens the port for input or output.
 * This fragment has no MIDI driver; the link only records the port and device it was asked to open
 * and whether it is open.
 */
public class MidiPortLink {

    private final String portName;

    private final String deviceName;

    private boolean open;

    public MidiPortLink(final String portName, final boolean input, final String deviceName) {
        this.portName = portName;
        this.deviceName = deviceName;
    }

    public void open() {
        open = true;
    }

    public void close() {
        open = false;
    }

    public boolean isOpen() {
        return open;
    }

    public String getPortName() {
        return portName;
    }

    public String getDeviceName() {
        return deviceName;
    }
}
