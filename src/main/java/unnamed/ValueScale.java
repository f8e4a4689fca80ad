package unnamed;

/**
 * The scale a value is shown in.
 */
public enum ValueScale {
    DECIBEL,
    PITCH;
}
