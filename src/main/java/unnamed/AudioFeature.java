package unnamed;

/**
 * The engine feature "audio_feature", registered by FloatEngineConfiguration; this fragment holds no
 * properties of its own for it.
 */
public class AudioFeature extends ContextSource {

    public static final AudioFeature instance = new AudioFeature();

    private AudioFeature() {
        super("audio_feature", 0);
    }
}
