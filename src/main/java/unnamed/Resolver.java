package unnamed;

/**
 * Something that resolves values by name.
 */
public interface Resolver {
}
