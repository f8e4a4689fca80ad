package unnamed;

/**
 * The shape a new fade has, under another name; see CurveTypes.
 */
public final class DefaultShapes {

    public static final FadeShape DEFAULT = (FadeShape) CurveTypes.DEFAULT;

    private DefaultShapes() {
    }
}
