package unnamed;

/**
 * An action pinned to the toolbar.
 */
public interface PinnedAction {
}
