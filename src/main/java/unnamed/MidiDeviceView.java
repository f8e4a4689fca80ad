package unnamed;

/**
 * A selected MIDI device under another name; see MidiDeviceStateModel.
 */
public interface MidiDeviceView extends MidiDeviceStateModel {
}
