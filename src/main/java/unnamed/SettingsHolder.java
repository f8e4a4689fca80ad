package unnamed;

/**
 * A node that holds settings the program keeps between uses.
 */
public interface SettingsHolder {
}
