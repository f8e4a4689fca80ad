package unnamed;

/**
 * A node that holds a UUID.
 */
public interface UuidHolder {
}
