package unnamed;

/**
 * The limits of the fades an edit makes: the shortest fade.
 */
public class FadeCurve {

    private final double minFade;

    public FadeCurve(final double minFade) {
        this.minFade = minFade;
    }

    /**
     * The shortest fade, in beats.
     */
    public double getMinFade() {
        return minFade;
    }
}
