package unnamed;

/**
 * A preference that holds a path.
 */
public interface PathProvider {
}
