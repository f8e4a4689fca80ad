package unnamed;

/**
 * The list property under another name, with the strength it holds its elements with: a strong
 * list owns them, others share them; see ObjectListProperty.
 */
public class ListProperty extends ObjectListProperty {

    public ListProperty(final String name, final int id, final ContextSource owner, final Object elementType,
            final ReferenceStrength strength, final String elementName, final int minCount, final Object defaultValue,
            final int flags) {
        super(name, id, owner, elementType, strength == ReferenceStrength.STRONG ? SharingMode.OWNED : SharingMode.SHARED,
            elementName, minCount, defaultValue, flags);
    }
}
