package unnamed;

/**
 * An item held in a list of another node.
 */
public interface ListItem extends ChildElement {
}
