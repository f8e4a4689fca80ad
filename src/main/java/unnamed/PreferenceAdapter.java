package unnamed;

/**
 * What a preference entry reads and writes its value through.
 */
public interface PreferenceAdapter {
}
