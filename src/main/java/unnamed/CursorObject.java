package unnamed;

/**
 * A device object as an object under the pointer; see DeviceObject.
 */
public interface CursorObject {
}
