package unnamed;

/**
 * A widget as a node of a widget definition; see WidgetDefinition.
 */
public interface WidgetNode {
}
