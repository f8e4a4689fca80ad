package unnamed;

/**
 * What describes a panel a widget type creates.
 */
public interface PanelDescriptor {
}
