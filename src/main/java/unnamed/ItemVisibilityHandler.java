package unnamed;

/**
 * Makes an item of a view visible, scrolling to it.
 */
public interface ItemVisibilityHandler {

    void makeItemVisible(Object item);
}
