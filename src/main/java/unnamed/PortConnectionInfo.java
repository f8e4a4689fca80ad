package unnamed;

/**
 * Tells whether the ports of a MIDI mapping are connected to physical ports.
 */
public interface PortConnectionInfo {

    boolean isConnectedOutput(int port);

    boolean isConnectedInput(int port);
}
