package unnamed;

/**
 * A widget that adds the entries of its context menu at a point.
 */
public interface ContextMenuProvider {

    void populateContextMenu(ContextMenuBuilder builder, double x, double y, ButtonClicks clicks);
}
