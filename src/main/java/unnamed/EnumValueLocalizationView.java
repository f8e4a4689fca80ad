package unnamed;

/**
 * The texts of an enum value: "<Enum>.<VALUE>.<field>" from the strings of the enum's module.
 */
class EnumValueLocalizationView extends ElementView {

    private final EnumValueDefinition value;

    private final LocalizationKeyValidator owner;

    EnumValueLocalizationView(final EnumValueDefinition value, final LocalizationKeyValidator owner) {
        this.value = value;
        this.owner = owner;
    }

    @Override
    public String getString(final LocalizationField field) {
        final EnumDefinition definition = value.getEnum();
        return owner.resourceFor(definition.getModule()).get(definition.getName() + "." + value.getName() + "." + field.getName());
    }
}
