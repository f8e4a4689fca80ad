package unnamed;

public class SimpleDevice extends DeviceNode implements DeviceInterface {

    /**
     * Initialization order: initialize, then completeInitialization. The result is checked only when
     * assertions are enabled.
     */
    public static SimpleDevice create() {
        final SimpleDevice device = new SimpleDevice();
        device.initialize();
        device.completeInitialization();
        assert Checks.isCompatible(device.isValid());
        return device;
    }

    protected SimpleDevice(){
        super();
    }

    protected final void initialize(){
        setupDefaults();
    }

    @Override
    protected DeviceMode getMode() {
        return DeviceMode.defaultMode();
    }
}
