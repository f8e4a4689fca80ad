package unnamed;

/**
 * A node that holds a list of items.
 */
public interface ItemListNode {

    int getNodeId();

    /**
     * The list's id, given when its creation completed.
     */
    default int getId() {
        return getNodeId();
    }
}
