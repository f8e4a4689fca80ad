package unnamed;

/**
 * A record of the MIDI and controller preferences; see ParentNode.
 */
public interface ParentNodeModel {
}
