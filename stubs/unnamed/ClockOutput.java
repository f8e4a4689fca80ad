package unnamed;

/**
 * Stand-in: the engine's MIDI clock port of the sync controller. It records its offset and
 * smoothing values and the port it is connected to.
 */
public class ClockOutput {

    private double value;

    private double pan;

    private String portName;

    private int portIndex = -1;

    public void setValue(final double value) {
        this.value = value;
    }

    public void setPan(final double pan) {
        this.pan = pan;
    }

    public void connect(final String portName, final int portIndex) {
        this.portName = portName;
        this.portIndex = portIndex;
    }

    public void disconnect() {
        portName = null;
        portIndex = -1;
    }

    public double getValue() {
        return value;
    }

    public double getPan() {
        return pan;
    }

    /**
     * The name of the port connected, or null.
     */
    public String getPortName() {
        return portName;
    }

    public int getPortIndex() {
        return portIndex;
    }
}
