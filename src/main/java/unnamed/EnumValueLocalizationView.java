package unnamed;

/**
 * The texts of an enum value: "<Enum>.<VALUE>.<field>" from the strings of the enum's module.
 */
class EnumValueLocalizationView extends EnumLocalizationView {

    EnumValueLocalizationView(final EnumValueDefinition value, final LocalizationKeyValidator owner) {
        super(value.getEnum().getModule(), value.getEnum().getName() + "." + value.getName(), owner);
    }
}
