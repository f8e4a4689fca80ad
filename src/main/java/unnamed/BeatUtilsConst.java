package unnamed;

/**
 * Beat conversions of audio events.
 */
public final class BeatUtilsConst {

    private BeatUtilsConst() {
    }

    /**
     * The beat of the event (from its start, which is at position) that the timeline beat is at.
     * The beat map is the event's beat markers, which the event's beats are counted on.
     */
    public static double toEventBeat(final double position, final double beat, final BeatMarkerList beatMap) {
        return beat - position;
    }
}
