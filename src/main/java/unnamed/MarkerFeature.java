package unnamed;

/**
 * The engine feature "marker_feature", registered by FloatEngineConfiguration; this fragment holds no
 * properties of its own for it.
 */
public class MarkerFeature extends ContextSource {

    public static final MarkerFeature instance = new MarkerFeature();

    private MarkerFeature() {
        super("marker_feature", 0);
    }
}
