package unnamed;

/**
 * The node a proxy stands for; see ProxyBase.
 */
public abstract class NodeAdapter extends DataNode implements ObservableNode, PersistentNode, UndoableNode, NamedNode, ChildNode {

    protected NodeAdapter() {
    }
}
