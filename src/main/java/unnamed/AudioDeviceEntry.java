package unnamed;

/**
 * An audio device as the audio preferences list it.
 */
public interface AudioDeviceEntry {
}
