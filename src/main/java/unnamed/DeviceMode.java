package unnamed;

/**
 * How a device runs.
 */
public enum DeviceMode {
    DEFAULT;

    public static DeviceMode defaultMode() {
        return DEFAULT;
    }
}
