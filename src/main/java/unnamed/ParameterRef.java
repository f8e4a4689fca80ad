package unnamed;

/**
 * A reference to a parameter of a device.
 */
public interface ParameterRef {
}
