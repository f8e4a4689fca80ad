package unnamed;

/**
 * Something that can be linked to a parent.
 */
public interface Linkable {
}
