package unnamed;

/**
 * A view that shows what the pointer is over and can be refreshed; see InteractionPanel.
 */
public interface Refreshable {

    /**
     * Shows the entries of the group: what the pointer is over offers, or what the drag in
     * progress describes.
     */
    void setInteractions(InteractionGroup interactions);
}
