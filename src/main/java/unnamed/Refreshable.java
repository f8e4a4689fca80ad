package unnamed;

/**
 * A view that shows what the pointer is over and can be refreshed; see InteractionPanel.
 */
public interface Refreshable {
}
