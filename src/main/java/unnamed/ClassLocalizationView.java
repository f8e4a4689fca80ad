package unnamed;

import java.util.function.Consumer;

/**
 * The texts of a class: "<Class>.<field>" from the strings of the class's module, or else of the
 * nearest parent class that has the key. The member views walk the classes their own way.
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
        // Each module's strings the walk gives are asked for "<key>.<field>"; the first text found
        // is kept.
        walk(key, strings -> {
            if (found[0] == null) {
                found[0] = ((LocalizedStrings) strings).get(key + "." + field.getName());
            }
        });
        return found[0];
    }

    /**
     * Gives the consumer the strings of each class to look in, with the key built up to the field.
     */
    protected void walk(final StringBuilder key, final Consumer consumer) {
        walkParents(definition, key, consumer);
    }
}
