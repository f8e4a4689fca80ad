package unnamed;

/**
 * A node that holds a list of items and tells of its changes.
 */
public interface ItemParent extends ChangeSource {
}
