package unnamed;

/**
 * A device object as a model element; see DeviceObject.
 */
public interface ModelElement {
}
