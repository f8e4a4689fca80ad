package unnamed;

/**
 * A value found by a resolver.
 */
public interface ResolvedValue {
}
