package unnamed;

/**
 * A view of one element of a module's schema (a class, member, enum or enum value, or a node or
 * member of a model): its localized texts.
 */
public abstract class ElementView {

    /**
     * The element's text for the field, or null when the module's strings have none.
     */
    public abstract String getString(LocalizationField field);
}
