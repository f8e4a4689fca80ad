package unnamed;

/**
 * A device object as a styled object; see DeviceObject.
 */
public interface StyledObject {
}
