package unnamed;

/**
 * A settings node bound to its type's adapter property (see prefs AbstractDeviceSettings).
 */
public interface SettingsObject {
}
