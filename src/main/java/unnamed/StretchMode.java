package unnamed;

/**
 * How a stretch treats the clips' audio.
 */
public enum StretchMode {
    RAW;
}
