package unnamed;

/**
 * A node whose changes can be observed.
 */
public interface ObservableNode {
}
