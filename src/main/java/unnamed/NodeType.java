package unnamed;

/**
 * The type of a node, as a node reports it (CoreNode.getNodeType); its type descriptor
 * (ContextSource) is one.
 */
public interface NodeType {
}
