package unnamed;

/**
 * The type of a device object as a model object type; see DeviceObjectType.
 */
public interface ModelObjectType {
}
