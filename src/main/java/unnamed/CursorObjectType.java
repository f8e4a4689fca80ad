package unnamed;

/**
 * The type of a device object as the type of an object under the pointer; see DeviceObjectType.
 */
public interface CursorObjectType {
}
