package unnamed;

/**
 * Maps the values of a pitch axis to pitches (0..127) and back: a value is a pitch moved by the
 * transposition.
 */
public class PitchMapper {

    private final double transposition;

    public PitchMapper(final double transposition) {
        this.transposition = transposition;
    }

    public double toPitch(final double value) {
        return value + transposition;
    }

    public double fromPitch(final double pitch) {
        return pitch - transposition;
    }
}
