package unnamed;

/**
 * How keys map to notes.
 */
public enum KeyMode {
    NONE;
}
