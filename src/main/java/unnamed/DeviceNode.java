package unnamed;

/**
 * A device with a mode.
 */
public abstract class DeviceNode extends BaseDevice {

    protected DeviceNode() {
    }

    /**
     * Gives a new device its default values; the base has none.
     */
    protected void setupDefaults() {
    }

    protected abstract DeviceMode getMode();
}
