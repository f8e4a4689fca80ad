package unnamed;

/**
 * A node that gives a copy of itself.
 */
public interface Duplicable {
}
