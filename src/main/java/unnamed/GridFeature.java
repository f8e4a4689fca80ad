package unnamed;

/**
 * The engine feature "grid_feature", registered by FloatEngineConfiguration; this fragment holds no
 * properties of its own for it.
 */
public class GridFeature extends ContextSource {

    public static final GridFeature instance = new GridFeature();

    private GridFeature() {
        super("grid_feature", 0);
    }
}
