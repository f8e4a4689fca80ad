package unnamed;

/**
 * An item of a node's list, as the list finds its index (a channel's devices).
 */
public interface Member {
}
