package unnamed;

/**
 * The shape of a fade.
 */
public enum FadeShape implements CurveType {
    S_CURVE,
    SLOPE;
}
