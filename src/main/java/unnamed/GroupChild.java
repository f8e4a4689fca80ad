package unnamed;

/**
 * A child of a named group.
 */
public interface GroupChild {
}
