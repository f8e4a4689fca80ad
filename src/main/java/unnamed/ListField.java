/*
 * Passes every argument unchanged to ObjectListProperty, with the sharing mode given directly
 * rather than derived from a reference strength.
 */
package unnamed;

/**
 * The list property under another name; see ObjectListProperty.
 */
public class ListField extends ObjectListProperty {

    public ListField(final String name, final int id, final ContextSource owner, final Object elementType,
            final SharingMode sharing, final String elementName, final int minCount, final Object defaultValue, final int flags) {
        super(name, id, owner, elementType, sharing, elementName, minCount, defaultValue, flags);
    }
}
