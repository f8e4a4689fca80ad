package unnamed;

/**
 * The engine feature "sync_feature", registered by FloatEngineConfiguration; this fragment holds no
 * properties of its own for it.
 */
public class SyncFeature extends ContextSource {

    public static final SyncFeature instance = new SyncFeature();

    private SyncFeature() {
        super("sync_feature", 0);
    }
}
