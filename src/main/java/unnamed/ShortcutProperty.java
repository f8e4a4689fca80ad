package unnamed;

/**
 * A property of a mappings document item holding one shortcut entry.
 */
public class ShortcutProperty extends ChildProperty {

    public ShortcutProperty(final String name, final int id, final ContextSource owner, final ContextSource childType,
            final ReferenceStrength strength, final String elementName, final boolean optional, final int flags) {
        super(name, id, owner, childType, strength, elementName, optional, flags);
    }
}
