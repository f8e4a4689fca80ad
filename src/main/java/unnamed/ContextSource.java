package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.CoreObject;
import com.drarovan.ramona.core.CoreOptionValue;

/**
 * Type descriptor of a kind of data object: its name and id, its super type, its property
 * descriptors, the class of its data objects, and reflective access to their properties by id.
 *
 * A module runs three passes over its types: initializeFirstPass calls initialize (link the super
 * type), initializeSecondPass collects the properties (the super type's first), and
 * initializeThirdPass calls postInitialize.
 *
 * Subclasses override the accessors under the names their files use. The public entry of each
 * kind (getString, setString, ...) falls through the other names in a fixed order and ends in
 * the default, which rejects an id the type does not know; a subclass's own default reaches that
 * end through super, never an earlier name, so no call comes back around.
 */
public abstract class ContextSource implements ContextRef, ValueType, NodeType, ClassDefinition {

    private final String name;

    private final int id;

    private ContextSource superType;

    private PluginBase module;

    private List properties = new ArrayList();

    protected ContextSource(final String name, final int id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public String getTypeName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

    // ---- module, super type and passes ----

    public PluginBase getModule() {
        return module;
    }

    void setModule(final PluginBase module) {
        this.module = module;
    }

    /**
     * The module that holds this type.
     */
    public PluginBase getSchema() {
        return module;
    }

    /**
     * The context of the registry the module belongs to.
     */
    public PluginRepository getContext() {
        return module.getContext();
    }

    public ContextSource getSuperType() {
        return superType;
    }

    public void setSuperType(final ContextSource superType) {
        this.superType = superType;
    }

    protected void initialize(final ContextSource superType) {
        setSuperType(superType);
    }

    public void initializeFirstPass() {
        initialize();
    }

    public void initializeSecondPass() {
        final List collected = new ArrayList();
        registerProperties(collected);
        properties = collected;
    }

    public void initializeThirdPass() {
        postInitialize();
    }

    public void initialize() {
    }

    public void postInitialize() {
        resetFields();
    }

    public void resetFields() {
    }

    /**
     * Adds this type's properties to the list, the inherited ones first.
     */
    protected void registerProperties(final List properties) {
        addFields(properties);
    }

    protected void addFields(final List properties) {
        collectProperties(properties);
    }

    protected void collectProperties(final List properties) {
        if (superType != null) {
            superType.registerProperties(properties);
        }
    }

    protected void registerProperty(final MemberDefinition property, final List properties) {
        properties.add(property);
    }

    protected void addField(final MemberDefinition property, final List properties) {
        registerProperty(property, properties);
    }

    protected void addProperty(final MemberDefinition property, final List properties) {
        registerProperty(property, properties);
    }

    /**
     * The properties collected in the second pass, inherited ones first.
     */
    public List getProperties() {
        return properties;
    }

    public List getFields() {
        return getProperties();
    }

    public MemberDefinition findMemberById(final int memberId) {
        for (final Object property : properties) {
            if (((MemberDefinition) property).getId() == memberId) {
                return (MemberDefinition) property;
            }
        }
        return null;
    }

    public MemberDefinition findMemberByName(final String memberName) {
        for (final Object property : properties) {
            if (((MemberDefinition) property).getName().equals(memberName)) {
                return (MemberDefinition) property;
            }
        }
        return null;
    }

    // ---- data objects ----

    public boolean isAbstract() {
        return false;
    }

    public boolean isReadOnly() {
        return false;
    }

    public Class getElementClass() {
        return getDataClass();
    }

    public Class getDataClass() {
        return getObjectClass();
    }

    public Class getObjectClass() {
        return null;
    }

    /**
     * A new data object of this type.
     */
    protected CoreNode createNode() {
        return newNode();
    }

    protected CoreNode newNode() {
        final Class type = getElementClass();
        assert DebugAssert.check(type != null && !isAbstract());
        try {
            final Constructor constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return (CoreNode) constructor.newInstance();
        } catch (final NoSuchMethodException | InstantiationException | IllegalAccessException | InvocationTargetException e) {
            throw new IllegalStateException("Cannot create a " + name, e);
        }
    }

    public CoreNode newInstance() {
        return createNode();
    }

    /**
     * The default of every accessor: the id is not a property this type knows.
     */
    protected final IllegalArgumentException unknownProperty(final int propertyId) {
        return new IllegalArgumentException("Type " + name + " has no property " + propertyId);
    }

    // ---- strings ----

    public String getString(final CoreDataObject data, final int propertyId) {
        if (data instanceof CoreObject) {
            return getString((CoreObject) data, propertyId);
        }
        return getStringField(data, propertyId);
    }

    public String getString(final CoreObject data, final int propertyId) {
        return getStringField(data, propertyId);
    }

    public String getStringField(final CoreDataObject data, final int propertyId) {
        throw unknownProperty(propertyId);
    }

    public void setString(final CoreDataObject data, final int propertyId, final String value) {
        if (data instanceof CoreObject) {
            setString((CoreObject) data, propertyId, value);
        } else {
            setStringField(data, propertyId, value);
        }
    }

    protected void setString(final CoreObject data, final int propertyId, final String value) {
        setStringField(data, propertyId, value);
    }

    protected void setStringField(final CoreDataObject data, final int propertyId, final String value) {
        throw unknownProperty(propertyId);
    }

    protected void assignString(final CoreDataObject data, final int propertyId, final String value) {
        throw unknownProperty(propertyId);
    }

    public void setStringOverride(final CoreDataObject data, final int propertyId, final String value) {
        throw unknownProperty(propertyId);
    }

    public void setStringFieldById(final CoreDataObject data, final int propertyId, final String value) {
        throw unknownProperty(propertyId);
    }

    public void setStringFieldByIdAlt(final CoreDataObject data, final int propertyId, final String value) {
        throw unknownProperty(propertyId);
    }

    public void addStringListener(final CoreDataObject data, final int propertyId, final ValueListener2<String> listener) {
        throw unknownProperty(propertyId);
    }

    public void removeStringListener(final CoreDataObject data, final int propertyId, final ValueListener2<String> listener) {
        throw unknownProperty(propertyId);
    }

    public void setTypedField(final CoreDataObject data, final int propertyId, final ValueListener2 listener) {
        throw unknownProperty(propertyId);
    }

    public void setTypedFieldById(final CoreDataObject data, final int propertyId, final ValueListener2 listener) {
        throw unknownProperty(propertyId);
    }

    // ---- string arrays ----

    public String[] getStringArray(final CoreDataObject data, final int propertyId) {
        if (data instanceof CoreObject) {
            return getStringArray((CoreObject) data, propertyId);
        }
        throw unknownProperty(propertyId);
    }

    public String[] getStringArray(final CoreObject data, final int propertyId) {
        throw unknownProperty(propertyId);
    }

    public void setStringArray(final CoreDataObject data, final int propertyId, final String[] value) {
        if (data instanceof CoreObject) {
            setStringArray((CoreObject) data, propertyId, value);
        } else {
            throw unknownProperty(propertyId);
        }
    }

    protected void setStringArray(final CoreObject data, final int propertyId, final String[] value) {
        throw unknownProperty(propertyId);
    }

    // ---- booleans ----

    public boolean getBoolean(final CoreDataObject data, final int propertyId) {
        if (data instanceof CoreObject) {
            return getBoolean((CoreObject) data, propertyId);
        }
        throw unknownProperty(propertyId);
    }

    public boolean getBoolean(final CoreObject data, final int propertyId) {
        throw unknownProperty(propertyId);
    }

    public void setBoolean(final CoreDataObject data, final int propertyId, final boolean value) {
        if (data instanceof CoreObject) {
            setBoolean((CoreObject) data, propertyId, value);
        } else {
            throw unknownProperty(propertyId);
        }
    }

    protected void setBoolean(final CoreObject data, final int propertyId, final boolean value) {
        throw unknownProperty(propertyId);
    }

    protected void assignBoolean(final CoreDataObject data, final int propertyId, final boolean value) {
        throw unknownProperty(propertyId);
    }

    public void setBooleanOverride(final CoreDataObject data, final int propertyId, final boolean value) {
        throw unknownProperty(propertyId);
    }

    public void addBooleanListener(final CoreDataObject data, final int propertyId, final ValueListener2<Boolean> listener) {
        throw unknownProperty(propertyId);
    }

    public void removeBooleanListener(final CoreDataObject data, final int propertyId, final ValueListener2<Boolean> listener) {
        throw unknownProperty(propertyId);
    }

    // ---- UUIDs ----

    public UUID getUuid(final CoreDataObject data, final int propertyId) {
        throw unknownProperty(propertyId);
    }

    public void setUuid(final CoreDataObject data, final int propertyId, final UUID value) {
        throw unknownProperty(propertyId);
    }

    protected void assignUuid(final CoreDataObject data, final int propertyId, final UUID value) {
        throw unknownProperty(propertyId);
    }

    public void setUuidOverride(final CoreDataObject data, final int propertyId, final UUID value) {
        throw unknownProperty(propertyId);
    }

    public void addUuidListener(final CoreDataObject data, final int propertyId, final ValueListener2<UUID> listener) {
        throw unknownProperty(propertyId);
    }

    public void removeUuidListener(final CoreDataObject data, final int propertyId, final ValueListener2<UUID> listener) {
        throw unknownProperty(propertyId);
    }

    // ---- options ----

    public CoreOptionValue getOption(final CoreDataObject data, final int propertyId) {
        return getObjectField(data, propertyId);
    }

    public CoreOptionValue getObjectField(final CoreDataObject data, final int propertyId) {
        throw unknownProperty(propertyId);
    }

    public void setOption(final CoreDataObject data, final int propertyId, final CoreOptionValue value) {
        setObjectField(data, propertyId, value);
    }

    protected void setObjectField(final CoreDataObject data, final int propertyId, final CoreOptionValue value) {
        throw unknownProperty(propertyId);
    }

    protected void assignOption(final CoreDataObject data, final int propertyId, final CoreOptionValue value) {
        throw unknownProperty(propertyId);
    }

    public void setOptionOverride(final CoreDataObject data, final int propertyId, final CoreOptionValue value) {
        throw unknownProperty(propertyId);
    }

    public void addOptionListener(final CoreDataObject data, final int propertyId, final ValueListener2<CoreOptionValue> listener) {
        throw unknownProperty(propertyId);
    }

    public void removeOptionListener(final CoreDataObject data, final int propertyId, final ValueListener2<CoreOptionValue> listener) {
        throw unknownProperty(propertyId);
    }

    // ---- children ----

    public CoreNode getChild(final CoreDataObject data, final int propertyId) {
        throw unknownProperty(propertyId);
    }

    public void setChild(final CoreDataObject data, final int propertyId, final CoreNode child) {
        throw unknownProperty(propertyId);
    }

    protected void assignChild(final CoreDataObject data, final int propertyId, final CoreNode child) {
        throw unknownProperty(propertyId);
    }

    public void setChildOverride(final CoreDataObject data, final int propertyId, final CoreNode child) {
        throw unknownProperty(propertyId);
    }

    protected void addChildListener(final CoreDataObject data, final int propertyId, final ValueListener2<CoreNode> listener) {
        throw unknownProperty(propertyId);
    }

    protected void removeChildListener(final CoreDataObject data, final int propertyId, final ValueListener2<CoreNode> listener) {
        throw unknownProperty(propertyId);
    }

    // ---- lists ----

    public List getList(final CoreDataObject data, final int propertyId) {
        if (data instanceof CoreObject) {
            return getList((CoreObject) data, propertyId);
        }
        return getListField(data, propertyId);
    }

    public List getList(final CoreObject data, final int propertyId) {
        return getListField(data, propertyId);
    }

    public List getListField(final CoreDataObject data, final int propertyId) {
        throw unknownProperty(propertyId);
    }

    public void setList(final CoreDataObject data, final int propertyId, final List value) {
        if (data instanceof CoreObject) {
            setList((CoreObject) data, propertyId, value);
        } else {
            setListField(data, propertyId, value);
        }
    }

    protected void setList(final CoreObject data, final int propertyId, final List value) {
        setListField(data, propertyId, value);
    }

    protected void setListField(final CoreDataObject data, final int propertyId, final List value) {
        throw unknownProperty(propertyId);
    }

    public int getListSize(final CoreObject data, final int propertyId) {
        return getCountField(data, propertyId);
    }

    public int getCountField(final CoreDataObject data, final int propertyId) {
        throw unknownProperty(propertyId);
    }

    public CoreNode getListItem(final CoreObject data, final int propertyId, final int index) {
        return getItemAt(data, propertyId, index);
    }

    public CoreNode getItemAt(final CoreDataObject data, final int propertyId, final int index) {
        throw unknownProperty(propertyId);
    }

    public int indexOfListItem(final CoreObject data, final int propertyId, final CoreNode item) {
        return indexOfItem(data, propertyId, item);
    }

    public int indexOfItem(final CoreDataObject data, final int propertyId, final CoreNode item) {
        throw unknownProperty(propertyId);
    }

    // ---- node type (model paths) ----

    /**
     * The node type this descriptor describes: the descriptor itself.
     */
    public NodeType getType() {
        return this;
    }
}
