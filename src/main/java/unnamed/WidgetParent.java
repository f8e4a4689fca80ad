package unnamed;

/**
 * What a widget is attached under.
 */
public interface WidgetParent {
}
