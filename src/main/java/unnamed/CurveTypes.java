package unnamed;

/**
 * The shape a new fade has.
 */
public final class CurveTypes {

    public static final CurveType DEFAULT = FadeShape.SLOPE;

    private CurveTypes() {
    }
}
