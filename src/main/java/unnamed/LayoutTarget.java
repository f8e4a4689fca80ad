package unnamed;

/**
 * Where a node of the user interface is placed; see NodeBase.
 */
public interface LayoutTarget {
}
