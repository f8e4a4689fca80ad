package unnamed;

/**
 * A node that holds observable preference flags and values.
 */
public interface PreferenceObject {
}
