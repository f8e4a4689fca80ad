package unnamed;

/**
 * The type of a device object as a model element type; see DeviceObjectType.
 */
public interface ModelElementType {
}
