package unnamed;

/**
 * The texts of an enum: "<Enum>.<field>" from the strings of its module.
 */
class EnumLocalizationView extends ElementView {

    private final EnumDefinition definition;

    private final LocalizationKeyValidator owner;

    EnumLocalizationView(final EnumDefinition definition, final LocalizationKeyValidator owner) {
        this.definition = definition;
        this.owner = owner;
    }

    @Override
    public String getString(final LocalizationField field) {
        return owner.resourceFor(definition.getModule()).get(definition.getName() + "." + field.getName());
    }
}
