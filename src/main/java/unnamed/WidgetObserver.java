package unnamed;

/**
 * Follows the state of a widget.
 */
public interface WidgetObserver {
}
