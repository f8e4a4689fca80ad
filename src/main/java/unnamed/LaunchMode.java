package unnamed;

/**
 * What a launch or a recording acts on.
 */
public enum LaunchMode {
    CLIP,
    NOTE_CHANNEL;
}
