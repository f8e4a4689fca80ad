package unnamed;

/**
 * A source of values.
 */
public interface Source {
}
