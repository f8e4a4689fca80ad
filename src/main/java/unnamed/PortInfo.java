package unnamed;

/**
 * What the MIDI device scanner reports of a port: its visible name and its index on the device.
 */
public final class PortInfo {

    private final String name;

    private final int index;

    public PortInfo(final String name, final int index) {
        this.name = name;
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public int getIndex() {
        return index;
    }
}
