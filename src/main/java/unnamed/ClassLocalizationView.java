package unnamed;

import java.util.function.Consumer;

/**
 * The texts of a class: "<Class>.<field>" from the strings of the class's module, or else of the
 * nearest parent class that has the key.
 */
class ClassLocalizationView extends AbstractPathWalker {

    private final ClassDefinition definition;

    ClassLocalizationView(final ClassDefinition definition, final LocalizationKeyValidator owner) {
        super(owner);
        this.definition = definition;
    }

    @Override
    public String getString(final LocalizationField field) {
        final StringBuilder key = new StringBuilder();
        final String[] found = new String[1];
        walkParents(definition, key, finder(key, field, found));
        return found[0];
    }

    /**
     * Looks "<key>.<field>" up in each module's strings it is given, keeping the first text found.
     */
    static Consumer finder(final StringBuilder key, final LocalizationField field, final String[] found) {
        return strings -> {
            if (found[0] == null) {
                found[0] = ((LocalizedStrings) strings).get(key + "." + field.getName());
            }
        };
    }
}
