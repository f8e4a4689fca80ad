package unnamed;

/**
 * A node held in a child list.
 */
public interface ChildItem {
}
