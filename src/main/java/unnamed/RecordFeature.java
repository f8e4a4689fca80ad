package unnamed;

/**
 * The engine feature "record_feature", registered by FloatEngineConfiguration; this fragment holds no
 * properties of its own for it.
 */
public class RecordFeature extends ContextSource {

    public static final RecordFeature instance = new RecordFeature();

    private RecordFeature() {
        super("record_feature", 0);
    }
}
