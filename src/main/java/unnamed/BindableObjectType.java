package unnamed;

/**
 * The type of a device object as a bindable object type; see DeviceObjectType.
 */
public interface BindableObjectType {
}
