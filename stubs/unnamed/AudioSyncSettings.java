package unnamed;

/**
 * Stand-in: the engine's start and stop synchronisation with the audio: whether it is on and its
 * offset, as it was last set.
 */
public class AudioSyncSettings {

    private boolean enabled;

    private double offset;

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    public void setOffset(final double offset) {
        this.offset = offset;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public double getOffset() {
        return offset;
    }
}
