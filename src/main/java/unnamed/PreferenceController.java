package unnamed;

/**
 * What handles the user's actions on a kind of preference item.
 */
public interface PreferenceController {
}
