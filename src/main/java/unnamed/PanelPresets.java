package unnamed;

/**
 * The presets of a panel a widget type creates.
 */
public interface PanelPresets {
}
