package unnamed;

/**
 * A slot of a widget definition: the property that holds its child widgets; see
 * ObjectListProperty.
 */
public abstract class SlotDefinition extends ObjectListProperty {

    protected SlotDefinition(final String name, final int id, final ContextSource owner, final Object elementType,
            final String elementName, final int flags) {
        super(name, id, owner, elementType, SharingMode.OWNED, elementName, 0, null, flags);
    }
}
