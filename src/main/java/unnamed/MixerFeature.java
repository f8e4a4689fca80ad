package unnamed;

/**
 * The engine feature "mixer_feature", registered by FloatEngineConfiguration; this fragment holds no
 * properties of its own for it.
 */
public class MixerFeature extends ContextSource {

    public static final MixerFeature instance = new MixerFeature();

    private MixerFeature() {
        super("mixer_feature", 0);
    }
}
