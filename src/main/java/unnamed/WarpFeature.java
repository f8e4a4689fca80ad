package unnamed;

/**
 * The engine feature "warp_feature", registered by FloatEngineConfiguration; this fragment holds no
 * properties of its own for it.
 */
public class WarpFeature extends ContextSource {

    public static final WarpFeature instance = new WarpFeature();

    private WarpFeature() {
        super("warp_feature", 0);
    }
}
