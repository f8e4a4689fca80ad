package unnamed;

import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;

/**
 * A property holding one child node of a given type.
 */
public class ChildProperty extends MemberDefinition implements ValueSink {

    private final Object childType;

    private final ReferenceStrength strength;

    private final String elementName;

    private final boolean optional;

    public ChildProperty(final String name, final int id, final ContextSource owner, final Object childType,
            final ReferenceStrength strength, final String elementName, final boolean optional, final int flags) {
        super(name, id, owner, flags);
        this.childType = childType;
        this.strength = strength;
        this.elementName = elementName;
        this.optional = optional;
    }

    public Object getChildType() {
        return childType;
    }

    public ReferenceStrength getStrength() {
        return strength;
    }

    @Override
    public Object getValue(final CoreDataObject data) {
        return getOwner().getChild(data, getId());
    }

    @Override
    public void setValue(final CoreDataObject data, final Object value) {
        getOwner().setChild(data, getId(), (CoreNode) value);
    }
}
