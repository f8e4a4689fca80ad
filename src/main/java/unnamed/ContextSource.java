package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.CoreObject;
import com.drarovan.ramona.core.CoreOptionValue;
import com.drarovan.ramona.core.DocumentState;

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
        return getStringValue(data, propertyId);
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
        setStringValue(data, propertyId, value);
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
        return getListValue(data, propertyId);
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
        setListValue(data, propertyId, value);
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

    // ---- the names the document and device types use ----

    private final Map attributes = new HashMap();

    private Object defaultValue;

    /**
     * Sets a named flag of the type, such as "not_engine".
     */
    public void setAttribute(final String key, final Boolean value) {
        attributes.put(key, value);
    }

    protected void addProperty(final String key, final Boolean value) {
        setAttribute(key, value);
    }

    /**
     * The second pass under another name: collects the type's properties.
     */
    public void initDescriptors() {
        initializeSecondPass();
    }

    /**
     * The third pass under another name.
     */
    public void reset() {
        postInitialize();
    }

    /**
     * The first pass under another name, for a document type.
     */
    public void updateDocument() {
        initializeFirstPass();
    }

    protected void addDescriptors(final List descriptors) {
        registerProperties(descriptors);
    }

    protected void addDescriptor(final MemberDefinition descriptor, final List descriptors) {
        registerProperty(descriptor, descriptors);
    }

    /**
     * The properties the type hands on to the types that start from it: its own.
     */
    public List getDefaults() {
        return getProperties();
    }

    /**
     * The value the type's data objects start from, if the type has one.
     */
    public Object getDefaultValue() {
        return defaultValue;
    }

    protected void applyDefault(final Object value) {
        defaultValue = value;
    }

    /**
     * Where data of the type is kept: a category and, for a document, its path.
     */
    public String getCategory() {
        return null;
    }

    public String getPath() {
        return null;
    }

    public boolean isPersistent() {
        return true;
    }

    public boolean isTransient() {
        return !isPersistent();
    }

    /**
     * The class of a document type's state, and a new state.
     */
    public Class getStateClass() {
        return getObjectClass();
    }

    protected CoreNode createState() {
        return createNode();
    }

    public String getStringValue(final CoreDataObject data, final int propertyId) {
        throw unknownProperty(propertyId);
    }

    protected void setStringValue(final CoreDataObject data, final int propertyId, final String value) {
        throw unknownProperty(propertyId);
    }

    /**
     * Sets a text without recording it for undo.
     */
    public void setLabelText(final CoreDataObject data, final int propertyId, final String value) {
        throw unknownProperty(propertyId);
    }

    protected void addListener(final CoreDataObject data, final int propertyId, final ValueListener2 listener) {
        throw unknownProperty(propertyId);
    }

    protected void removeListener(final CoreDataObject data, final int propertyId, final ValueListener2 listener) {
        throw unknownProperty(propertyId);
    }

    // ---- ints and doubles ----

    public int getIntProperty(final CoreDataObject data, final int propertyId) {
        return getIntValue(data, propertyId);
    }

    public int getIntValue(final CoreDataObject data, final int propertyId) {
        if (data instanceof CoreNode) {
            return getIntField((CoreNode) data, propertyId);
        }
        throw unknownProperty(propertyId);
    }

    public int getIntField(final CoreNode data, final int propertyId) {
        throw unknownProperty(propertyId);
    }

    protected void setIntProperty(final CoreDataObject data, final int propertyId, final int value) {
        if (data instanceof CoreNode) {
            setIntField((CoreNode) data, propertyId, value);
        } else {
            throw unknownProperty(propertyId);
        }
    }

    protected void setIntField(final CoreNode data, final int propertyId, final int value) {
        throw unknownProperty(propertyId);
    }

    public double getDouble(final CoreDataObject data, final int propertyId) {
        if (data instanceof DocumentState) {
            return getDouble((DocumentState) data, propertyId);
        }
        throw unknownProperty(propertyId);
    }

    public double getDouble(final DocumentState data, final int propertyId) {
        throw unknownProperty(propertyId);
    }

    protected void setDouble(final CoreDataObject data, final int propertyId, final double value) {
        if (data instanceof DocumentState) {
            setDouble((DocumentState) data, propertyId, value);
        } else {
            throw unknownProperty(propertyId);
        }
    }

    protected void setDouble(final DocumentState data, final int propertyId, final double value) {
        throw unknownProperty(propertyId);
    }

    // ---- lists of children ----

    public List getListValue(final CoreDataObject data, final int propertyId) {
        if (data instanceof DocumentState) {
            return getLanes((DocumentState) data, propertyId);
        }
        throw unknownProperty(propertyId);
    }

    protected void setListValue(final CoreDataObject data, final int propertyId, final List value) {
        if (data instanceof DocumentState) {
            setLanes((DocumentState) data, propertyId, value);
        } else {
            throw unknownProperty(propertyId);
        }
    }

    public CoreNode getChildNode(final CoreDataObject data, final int propertyId, final int index) {
        throw unknownProperty(propertyId);
    }

    public int indexOfChild(final CoreDataObject data, final int propertyId, final CoreNode child) {
        throw unknownProperty(propertyId);
    }

    protected void setChildNode(final CoreDataObject data, final int propertyId, final CoreNode child, final int index) {
        throw unknownProperty(propertyId);
    }

    /**
     * Inserts the child at the index, or with replace puts it in place of the child there.
     */
    protected void insertChild(final CoreDataObject data, final int propertyId, final CoreNode child, final int index,
            final boolean replace) {
        throw unknownProperty(propertyId);
    }

    protected void addElement(final CoreDataObject data, final int propertyId, final Element element) {
        throw unknownProperty(propertyId);
    }

    protected void removeElement(final CoreDataObject data, final int propertyId, final Element element) {
        throw unknownProperty(propertyId);
    }

    protected void clearValue(final CoreDataObject data, final int propertyId) {
        throw unknownProperty(propertyId);
    }

    public List getLanes(final DocumentState data, final int propertyId) {
        throw unknownProperty(propertyId);
    }

    protected void setLanes(final DocumentState data, final int propertyId, final List value) {
        throw unknownProperty(propertyId);
    }

    public int getLaneCount(final DocumentState data, final int propertyId) {
        throw unknownProperty(propertyId);
    }

    public CoreNode getLane(final DocumentState data, final int propertyId, final int index) {
        throw unknownProperty(propertyId);
    }

    public int indexOfLane(final DocumentState data, final int propertyId, final CoreNode lane) {
        throw unknownProperty(propertyId);
    }

    protected void addLane(final DocumentState data, final int propertyId, final CoreNode lane, final int index) {
        throw unknownProperty(propertyId);
    }

    protected void insertLane(final DocumentState data, final int propertyId, final CoreNode lane, final int index,
            final boolean replace) {
        throw unknownProperty(propertyId);
    }

    protected void clearLanes(final DocumentState data, final int propertyId) {
        throw unknownProperty(propertyId);
    }

    protected void addObserver(final DocumentState data, final int propertyId, final PropertyObserver observer) {
        throw unknownProperty(propertyId);
    }

    protected void removeObserver(final DocumentState data, final int propertyId, final PropertyObserver observer) {
        throw unknownProperty(propertyId);
    }
}
