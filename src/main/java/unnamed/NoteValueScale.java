package unnamed;

/**
 * The scale of the values of notes on a pitch axis (ValueScale.PITCH): a value is the note's
 * pitch moved by the axis position.
 */
public final class NoteValueScale {

    private NoteValueScale() {
    }

    public static ValueScale getInstance() {
        return ValueScale.PITCH;
    }

    /**
     * The value of the note at the axis position: how far the position is from its pitch.
     */
    public static double toValue(final double axisPosition, final NoteEvent note) {
        return axisPosition - ((InstrumentNote) note).getPitch();
    }

    /**
     * The axis position of the note's value.
     */
    public static double fromValue(final double value, final NoteEvent note) {
        return ((InstrumentNote) note).getPitch() + value;
    }
}
