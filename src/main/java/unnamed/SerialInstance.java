package unnamed;

/**
 * An instance of a stored type; see SerialType.
 */
public interface SerialInstance {
}
