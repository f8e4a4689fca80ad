package unnamed;

/**
 * How the pitch axis of a piano roll is shown: how much it is zoomed.
 */
public class PitchSettings {

    private final double scale;

    public PitchSettings(final double scale) {
        this.scale = scale;
    }

    public double getScale() {
        return scale;
    }
}
