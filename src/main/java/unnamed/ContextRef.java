package unnamed;

/**
 * A reference to a type descriptor; ContextSource is its one implementation.
 */
public interface ContextRef {
}
