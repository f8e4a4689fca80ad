package unnamed;

/**
 * The settings of a control surface; see AbstractContainer.
 */
public interface SettingsModel {
}
