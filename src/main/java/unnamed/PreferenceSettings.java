package unnamed;

/**
 * A node that holds preference settings.
 */
public interface PreferenceSettings {
}
