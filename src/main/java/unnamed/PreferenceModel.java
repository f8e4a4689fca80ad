package unnamed;

/**
 * What a kind of preference item shows.
 */
public interface PreferenceModel {
}
