package unnamed;

/**
 * The engine feature "fade_feature", registered by FloatEngineConfiguration; this fragment holds no
 * properties of its own for it.
 */
public class FadeFeature extends ContextSource {

    public static final FadeFeature instance = new FadeFeature();

    private FadeFeature() {
        super("fade_feature", 0);
    }
}
