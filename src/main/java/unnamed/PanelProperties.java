package unnamed;

/**
 * The properties of a panel a widget type creates.
 */
public interface PanelProperties {
}
