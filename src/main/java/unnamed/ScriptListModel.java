package unnamed;

/**
 * The MIDI devices and their ports, as controller scripts choose from them.
 */
public interface ScriptListModel {
}
