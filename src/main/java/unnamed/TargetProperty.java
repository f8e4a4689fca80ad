package unnamed;

/**
 * A property that refers to a node of a given type, under another name; see ChildProperty.
 */
public class TargetProperty extends ChildProperty {

    public TargetProperty(final String name, final int id, final ContextSource owner, final Object targetType,
            final ReferenceStrength strength, final String elementName, final boolean optional, final int flags) {
        super(name, id, owner, targetType, strength, elementName, optional, flags);
    }

    public ReferenceStrength strength() {
        return getStrength();
    }
}
