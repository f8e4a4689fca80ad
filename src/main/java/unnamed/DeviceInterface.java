package unnamed;

/**
 * A device as its users see it.
 */
public interface DeviceInterface {
}
