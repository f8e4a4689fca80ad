package unnamed;

/**
 * The type of a device object as a styled object type; see DeviceObjectType.
 */
public interface StyledObjectType {
}
