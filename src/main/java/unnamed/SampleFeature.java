package unnamed;

/**
 * The engine feature "sample_feature", registered by FloatEngineConfiguration; this fragment holds no
 * properties of its own for it.
 */
public class SampleFeature extends ContextSource {

    public static final SampleFeature instance = new SampleFeature();

    private SampleFeature() {
        super("sample_feature", 0);
    }
}
