package unnamed;

/**
 * A device object as a configuration object; see DeviceObject.
 */
public interface ConfigObject {
}
