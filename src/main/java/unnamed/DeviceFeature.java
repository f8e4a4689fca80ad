package unnamed;

/**
 * The engine feature "device_feature", registered by FloatEngineConfiguration; this fragment holds no
 * properties of its own for it.
 */
public class DeviceFeature extends ContextSource {

    public static final DeviceFeature instance = new DeviceFeature();

    private DeviceFeature() {
        super("device_feature", 0);
    }
}
