package unnamed;

/**
 * Beat arithmetic under another name; see BeatMath.
 */
public final class TimeMath extends BeatMath {

    private TimeMath() {
    }
}
