package unnamed;

/**
 * An element of a list of the MIDI and controller preferences; see ParentNode.
 */
public interface PreferenceCopyItem {
}
