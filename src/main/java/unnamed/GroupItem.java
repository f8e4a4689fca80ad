package unnamed;

/**
 * An item of a named group.
 */
public interface GroupItem {
}
