package unnamed;

/**
 * A device object as an object that can be bound; see DeviceObject.
 */
public interface BindableObject {
}
