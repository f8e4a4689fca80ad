package unnamed;

/**
 * Names the preference module and gives its checker (a ModuleInfo).
 */
public class PreferenceSectionFactory extends ModuleInfo {

    public PreferenceSectionFactory(final String name) {
        super(new PreferenceSection(name));
    }

    public PreferenceSection initialize() {
        return (PreferenceSection) getChecker();
    }
}
