package unnamed;

/**
 * The file type of device files: document files whose root is a device definition.
 */
public final class DeviceFileType {

    public static final DeviceFileType INSTANCE = new DeviceFileType();

    private DeviceFileType() {
    }

    public String getExtension() {
        return "device";
    }
}
