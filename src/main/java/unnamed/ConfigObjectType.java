package unnamed;

/**
 * The type of a device object as a configuration object type; see DeviceObjectType.
 */
public interface ConfigObjectType {
}
