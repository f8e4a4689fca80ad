package unnamed;

/**
 * Stand-in: the MIDI layer's link to a device's port, which opens the port for input or output.
 * This fragment has no MIDI driver; the link opens and closes nothing.
 */
public class MidiPortLink {

    public MidiPortLink(final String portName, final boolean input, final String deviceName) {
    }

    public void open() {
    }

    public void close() {
    }
}
