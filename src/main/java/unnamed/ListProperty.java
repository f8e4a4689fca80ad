package unnamed;

import java.util.List;

import com.drarovan.ramona.core.CoreDataObject;

/**
 * A property holding a list of elements of a given type, held as the strength says.
 */
public class ListProperty extends MemberDefinition implements ValueSink {

    public ListProperty(final String name, final int id, final ContextSource owner, final Object elementType,
            final ReferenceStrength strength, final String elementName, final int minCount, final Object defaultValue,
            final int flags) {
        super(name, id, owner, flags);
    }

    @Override
    public Object getValue(final CoreDataObject data) {
        return getOwner().getList(data, getId());
    }

    @Override
    public void setValue(final CoreDataObject data, final Object value) {
        getOwner().setList(data, getId(), (List) value);
    }
}
