package unnamed;

/**
 * The engine feature "clip_feature", registered by FloatEngineConfiguration; this fragment holds no
 * properties of its own for it.
 */
public class ClipFeature extends ContextSource {

    public static final ClipFeature instance = new ClipFeature();

    private ClipFeature() {
        super("clip_feature", 0);
    }
}
