package unnamed;

/**
 * Beat arithmetic: positions are in beats, and a tick, the finest step, is 1/960 of a beat.
 * TimeMath is this class under another name.
 */
public class BeatMath {

    public static final int TICKS_PER_BEAT = 960;

    public static final double TICK = 1.0 / TICKS_PER_BEAT;

    protected BeatMath() {
    }

    /**
     * The position rounded to the nearest tick.
     */
    public static double quantize(final double beats) {
        return Math.rint(beats * TICKS_PER_BEAT) / TICKS_PER_BEAT;
    }

    public static double round(final double beats) {
        return quantize(beats);
    }

    /**
     * The position scaled as a stretch from length from to length to scales it.
     */
    public static double transform(final double beats, final double from, final double to) {
        return beats * to / from;
    }

    /**
     * The position on the tick grid (see quantize), under the name the split drag uses.
     */
    public static double roundToGrid(final double beats) {
        return quantize(beats);
    }
}
