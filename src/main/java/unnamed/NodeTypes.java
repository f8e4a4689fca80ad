package unnamed;

/**
 * Node types a property can name for its elements.
 */
public final class NodeTypes {

    /**
     * Any node type: the elements are named by their element name.
     */
    public static final NodeType DEFAULT = new NodeType() {
    };

    private NodeTypes() {
    }
}
