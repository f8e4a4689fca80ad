package unnamed;

/**
 * A selected MIDI device as a list of a control surface holds it.
 */
public interface MidiDeviceStateModel {
}
