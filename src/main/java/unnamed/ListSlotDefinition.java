package unnamed;

/**
 * A slot that holds a list of child widgets of the named type, each stored under the element name.
 */
public class ListSlotDefinition extends SlotDefinition {

    public ListSlotDefinition(final String name, final int id, final ContextSource owner, final String elementType,
            final String elementName, final boolean optional, final int flags) {
        super(name, id, owner, elementType, elementName, flags);
    }
}
