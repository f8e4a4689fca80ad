package unnamed;

/**
 * Names the engine configuration module and gives its checker (a ModuleInfo).
 */
public class PreferenceDescriptor extends ModuleInfo {

    public PreferenceDescriptor(final String name) {
        super(new PreferenceFeature(name));
    }

    public PreferenceFeature createFeature() {
        return (PreferenceFeature) getChecker();
    }
}
