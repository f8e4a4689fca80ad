package unnamed;

/**
 * A node that holds a key and a value.
 */
public interface KeyValue {
}
