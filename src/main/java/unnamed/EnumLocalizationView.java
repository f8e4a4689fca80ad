/*
 * Finds an enum's localized text by joining its key and a field name, then asking the string
 * resource the validator gives for the module.
 */
package unnamed;

/**
 * The texts of an enum: "<Enum>.<field>" from the strings of its module.
 */
class EnumLocalizationView extends ElementView {

    private final PluginBase module;

    private final String key;

    private final LocalizationKeyValidator owner;

    EnumLocalizationView(final EnumDefinition definition, final LocalizationKeyValidator owner) {
        this(definition.getModule(), definition.getName(), owner);
    }

    protected EnumLocalizationView(final PluginBase module, final String key, final LocalizationKeyValidator owner) {
        this.module = module;
        this.key = key;
        this.owner = owner;
    }

    @Override
    public String getString(final LocalizationField field) {
        // For example, key Mode and field name label look up Mode.label; a subclass passes a
        // longer key to reach value texts.
        return owner.resourceFor(module).get(key + "." + field.getName());
    }
}
