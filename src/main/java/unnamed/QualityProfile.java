package unnamed;

/**
 * An option entry under another name; see OptionEntry.
 */
public interface QualityProfile extends PreferenceBinding {
}
