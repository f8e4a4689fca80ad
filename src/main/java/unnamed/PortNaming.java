package unnamed;

/**
 * How an audio backend names its client, its hardware and their ports.
 */
public interface PortNaming {

    String getClientName();

    String getHardwareName();

    /**
     * The name of the playback port with the zero-based index.
     */
    String playbackPortName(int port);

    /**
     * The name of the capture port with the zero-based index.
     */
    String capturePortName(int port);
}
