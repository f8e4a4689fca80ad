package unnamed;

/**
 * The edits of clips at positions.
 */
public enum ClipEditKind implements EditKind {
    SPLIT;
}
