package unnamed;

/**
 * A list property of a mappings document, holding its elements by reference strength: a strong list
 * owns them; see ListProperty.
 */
public class ShortcutListProperty extends ListProperty {

    public ShortcutListProperty(final String name, final int id, final ContextSource owner, final ContextSource elementType,
            final ReferenceStrength strength, final String elementName, final int minCount, final Object defaultValue,
            final int flags) {
        super(name, id, owner, elementType, strength, elementName, minCount, defaultValue, flags);
    }
}
