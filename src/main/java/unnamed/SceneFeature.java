package unnamed;

/**
 * The engine feature "scene_feature", registered by FloatEngineConfiguration; this fragment holds no
 * properties of its own for it.
 */
public class SceneFeature extends ContextSource {

    public static final SceneFeature instance = new SceneFeature();

    private SceneFeature() {
        super("scene_feature", 0);
    }
}
