package unnamed;

/**
 * An item the workspace's messages are about, such as a controller that was found.
 */
public interface ItemHandle {
}
