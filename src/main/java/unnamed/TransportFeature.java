package unnamed;

/**
 * The engine feature "transport_feature", registered by FloatEngineConfiguration; this fragment holds no
 * properties of its own for it.
 */
public class TransportFeature extends ContextSource {

    public static final TransportFeature instance = new TransportFeature();

    private TransportFeature() {
        super("transport_feature", 0);
    }
}
