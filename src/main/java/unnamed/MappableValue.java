package unnamed;

/**
 * A value that can be mapped to a controller.
 */
public interface MappableValue {
}
