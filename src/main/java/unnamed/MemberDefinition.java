package unnamed;

import java.util.HashMap;
import java.util.Map;

import com.drarovan.ramona.core.CoreDataObject;

/**
 * Descriptor of one property of a type: its name, its id (unique in the schema), the type that
 * declares it and its named attributes. Subclasses say what kind of value it holds and
 * reach it through the declaring type's accessors by id.
 */
public abstract class MemberDefinition {

    private final String name;

    private final int id;

    private final ContextSource owner;

    private final Map attributes = new HashMap();

    protected MemberDefinition(final String name, final int id, final ContextSource owner, final int flags) {
        assert DebugAssert.check(name != null);
        assert DebugAssert.check(id != 0);
        this.name = name;
        this.id = id;
        this.owner = owner;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public ContextSource getOwner() {
        return owner;
    }

    public void setAttribute(final String key, final Boolean value) {
        attributes.put(key, value);
    }

    /**
     * The value of this property on the data object, read through the declaring type.
     */
    public abstract Object getValue(CoreDataObject data);

    /**
     * Writes the value of this property on the data object through the declaring type.
     */
    public abstract void setValue(CoreDataObject data, Object value);

    @Override
    public String toString() {
        return name;
    }

    /**
     * The type of the values this property holds, where the descriptor names one; null otherwise.
     */
    public ValueType getValueType() {
        return null;
    }

    public void setProperty(final String key, final Boolean value) {
        setAttribute(key, value);
    }
}
