package unnamed;

/**
 * A model node: the node base under another name; see CoreNode.
 */
public abstract class ModelNode extends DataNode {

    /**
     * The node's type as the settings it reads.
     */
    public Settings getSettings() {
        return (Settings) getContextSource();
    }
}
