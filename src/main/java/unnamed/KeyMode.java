package unnamed;

/**
 * How keys map to notes.
 */
public enum KeyMode {
    NONE;

    /**
     * How a lane of the key mode is shown: at scale 1.
     */
    public PitchSettings getLaneSettings() {
        return new PitchSettings(1.0);
    }
}
