package unnamed;

/**
 * Holds the settings dialogs keep between uses.
 */
public interface SettingsHolder {

    ScaleTimeSettings getScaleTimeSettings();
}
