/*
 * Member holding one child node, kept by the owner descriptor under this member's id through
 * getChild and setChild, together with a reference strength that getStrength and its alias
 * getReferenceStrength both return.
 */
package unnamed;

import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;

/**
 * A property holding one child node of a given type.
 */
public class ChildProperty extends MemberDefinition implements ValueSink {

    private final ReferenceStrength strength;

    public ChildProperty(final String name, final int id, final ContextSource owner, final Object childType,
            final ReferenceStrength strength, final String elementName, final boolean optional, final int flags) {
        super(name, id, owner, flags);
        this.strength = strength;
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
        // The value is cast to CoreNode, so any other non-null type throws ClassCastException.
        getOwner().setChild(data, getId(), (CoreNode) value);
    }

    public ReferenceStrength getReferenceStrength() {
        return getStrength();
    }
}
