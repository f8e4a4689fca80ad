/*
 * Keeps a type's name, id, module, super type and property list, and serves reads, writes and
 * record creation for the type's data objects. Many public accessors test the data object's
 * runtime type (CoreObject, CoreNode or DocumentState), then protected names each call the next
 * until the last throws what unknownProperty builds. Record creation likewise falls down a chain
 * to newRecord. Each second pass rebuilds the property list through the super type's hooks, and
 * setModule must run before getContext or getRegistry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.CoreObject;
import com.drarovan.ramona.core.CoreOptionValue;
import com.drarovan.ramona.core.ContextValues;
import com.drarovan.ramona.core.DataObject;
import com.drarovan.ramona.core.NodeCopier;
import com.drarovan.ramona.core.NodeCopy;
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
public abstract class ContextSource implements ContextRef, ValueType, NodeType, ClassDefinition, CoreType, SettingType,
        PropertyType, ContextDescriptor, Environment, Settings {

    /**
     * Set once by the constructor; getName, getTypeName and toString return it, and
     * unknownProperty puts it in its message.
     */
    private final String name;

    /**
     * Set once by the constructor; nothing in this class compares or checks it, and the shown
     * preference and feature types all pass 0.
     */
    private final int id;

    /**
     * Null for a root type; addProperties recurses into the super type only when this is set, so
     * null ends the collection chain.
     */
    private ContextSource superType;

    /**
     * Null until setModule runs; getModule, getSchema, getOwner, getModel and getConfiguration all
     * return this same field.
     */
    private PluginBase module;

    /**
     * Starts as an empty list, so getProperties and the find methods see no properties before the
     * second pass; initializeSecondPass replaces the list object instead of adding to it.
     */
    private List properties = new ArrayList();

    /**
     * The super type, module and property list are not set here; they come later through
     * setSuperType, setModule and the second pass.
     */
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

    /**
     * Gives the bare name, so ClipPreferences.INSTANCE prints as clip_preferences.
     */
    @Override
    public String toString() {
        return name;
    }

    // ---- module, super type and passes ----

    public PluginBase getModule() {
        return module;
    }

    /**
     * Package-private and the only writer of module, so only classes in this package can attach a
     * type to its module.
     */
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
        // Throws NullPointerException while module is still null, that is, before setModule has
        // run.
        return module.getContext();
    }

    public ContextSource getSuperType() {
        return superType;
    }

    /**
     * The only writer of superType: setBaseType, setSuperClass and initialize(ContextSource) all
     * come here. A change takes effect on the next second pass, not on a list already collected.
     */
    public void setSuperType(final ContextSource superType) {
        this.superType = superType;
    }

    /**
     * No pass in this class calls this overload: the first pass calls the no-argument initialize,
     * which is empty here.
     */
    protected void initialize(final ContextSource superType) {
        setSuperType(superType);
    }

    /**
     * Runs the no-argument initialize, which does nothing by default, so the super type has to be
     * linked through setSuperType or one of its other names before the second pass if inherited
     * properties are wanted.
     */
    public void initializeFirstPass() {
        initialize();
    }

    public void initializeSecondPass() {
        // A fresh list each time, so running the pass twice does not double the entries. While
        // registerProperties runs, getProperties still returns the previous list; the field
        // changes only after collection finishes. Example: a super type contributing a and b, and
        // an override that calls super and then adds c, gives the list a, b, c.
        final List collected = new ArrayList();
        registerProperties(collected);
        properties = collected;
    }

    /**
     * Runs postInitialize, which by default only calls the empty resetFields.
     */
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
        // Entry of the collection chain: registerProperties, addFields, collectProperties,
        // collectSettings, addSettings, collectPreferences, addPreferences, collectParams,
        // applyParameters and addProperties each call the next. Only addProperties acts, by asking
        // the super type to fill the same list. An override at any of these names that calls super
        // before adding keeps the inherited properties first.
        addFields(properties);
    }

    protected void addFields(final List properties) {
        collectProperties(properties);
    }

    protected void collectProperties(final List properties) {
        collectSettings(properties);
    }

    protected void registerProperty(final MemberDefinition property, final List properties) {
        // A plain append with no check for a property or id already in the list, so a duplicate
        // stays and the find methods return whichever comes first. addField, addProperty,
        // addSetting, addPreference, collectProperty, addDescriptor, addParameter and addParam all
        // end here.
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
        // Returns the field itself, not a copy, so a caller that changes this list changes what
        // findMemberById and findMemberByName search.
        return properties;
    }

    public List getFields() {
        return getProperties();
    }

    public MemberDefinition findMemberById(final int memberId) {
        // Scans in list order and returns the first match. With inherited properties first, an own
        // property that reuses an inherited id is shadowed by the inherited one. An unknown id
        // gives null, not an exception.
        for (final Object property : properties) {
            if (((MemberDefinition) property).getId() == memberId) {
                return (MemberDefinition) property;
            }
        }
        return null;
    }

    public MemberDefinition findMemberByName(final String memberName) {
        for (final Object property : properties) {
            // A null memberName matches nothing, since equals with null is false; a property whose
            // getName returns null throws NullPointerException here.
            if (((MemberDefinition) property).getName().equals(memberName)) {
                return (MemberDefinition) property;
            }
        }
        return null;
    }

    // ---- data objects ----

    public boolean isAbstract() {
        // False by default, so this half of the assertion in newRecord holds unless a subclass
        // overrides it.
        return false;
    }

    public boolean isReadOnly() {
        return false;
    }

    /**
     * getElementClass, getDataClass and getObjectClass each pass to the next, so overriding
     * getObjectClass alone changes all three.
     */
    public Class getElementClass() {
        return getDataClass();
    }

    public Class getDataClass() {
        return getObjectClass();
    }

    public Class getObjectClass() {
        // With this null default, newRecord has no class to build unless a subclass overrides one
        // of the class getters or an earlier creation link.
        return null;
    }

    /**
     * A new data object of this type.
     */
    protected CoreNode createNode() {
        // Start of the creation chain: createNode, newNode, createInstance, createBaseState,
        // createDataObject, createDefaultSettings, createValues, createNewData and newRecord, each
        // calling the next; a type may override any one of them to build its record another way.
        return newNode();
    }

    protected CoreNode newNode() {
        // createInstance is typed CoreObject, so its result is cast back to CoreNode; an override
        // of createInstance that returns a CoreObject which is not a CoreNode fails this cast with
        // ClassCastException.
        return (CoreNode) createInstance();
    }

    /**
     * A new record of the type's data class, made by its no-argument constructor.
     */
    private CoreNode newRecord() {
        // Null when getObjectClass keeps its default and neither getDataClass nor getElementClass
        // is overridden.
        final Class type = getElementClass();
        // Sits in an assert statement, so the check runs only when assertions are enabled.
        assert DebugAssert.check(type != null && !isAbstract());
        return (CoreNode) NodeCopier.newInstance(type);
    }

    /**
     * Public entry for a new record; createState reaches the same createNode, so both give the
     * same result unless a subclass overrides one of them.
     */
    public CoreNode newInstance() {
        return createNode();
    }

    /**
     * The default of every accessor: the id is not a property this type knows.
     */
    protected final IllegalArgumentException unknownProperty(final int propertyId) {
        // Returns the exception instead of throwing it, so callers write throw unknownProperty(id)
        // and the compiler sees that non-void methods end there without a return. Example:
        // ColorPreferences.INSTANCE with id 7 gives the message Type color_preferences has no
        // property 7. Being final, every chain's end reports in this one form.
        return new IllegalArgumentException("Type " + name + " has no property " + propertyId);
    }

    // ---- strings ----

    public String getString(final CoreDataObject data, final int propertyId) {
        // Null data is no instance of CoreObject, so it takes the getStringField path below.
        if (data instanceof CoreObject) {
            // The cast makes the compiler pick the CoreObject overload, which a subclass can
            // override apart from this one.
            return getString((CoreObject) data, propertyId);
        }
        return getStringField(data, propertyId);
    }

    public String getString(final CoreObject data, final int propertyId) {
        // Both overloads meet at getStringField and go on through getStringValue, readStringValue,
        // loadStringProperty, getStringProperty and dispatchLoadString to getValueOf, which throws
        // by default.
        return getStringField(data, propertyId);
    }

    public String getStringField(final CoreDataObject data, final int propertyId) {
        return getStringValue(data, propertyId);
    }

    public void setString(final CoreDataObject data, final int propertyId, final String value) {
        // The same split as getString: CoreObject data goes to the overridable
        // setString(CoreObject); anything else, null included, goes straight to setStringField.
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
        // Continues through both setStringValue overloads and the setting and storing names of the
        // string block down to setValueOf, which throws by default.
        setStringValue(data, propertyId, value);
    }

    protected void assignString(final CoreDataObject data, final int propertyId, final String value) {
        // This method and the string methods after it up to the string arrays throw at once for
        // any id, with no chain behind them; a type that supports one of them overrides that exact
        // name.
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
        // String arrays are read only from CoreObject data; anything else, null included, is
        // rejected here before any hook a subclass may override.
        if (data instanceof CoreObject) {
            return getStringArray((CoreObject) data, propertyId);
        }
        throw unknownProperty(propertyId);
    }

    public String[] getStringArray(final CoreObject data, final int propertyId) {
        // The read has no chain behind it: a type with string array properties overrides this
        // overload.
        throw unknownProperty(propertyId);
    }

    public void setStringArray(final CoreDataObject data, final int propertyId, final String[] value) {
        // Writes run setStringArray(CoreObject) and then setStringArrayField, which throws by
        // default; other data is rejected here.
        if (data instanceof CoreObject) {
            setStringArray((CoreObject) data, propertyId, value);
        } else {
            throw unknownProperty(propertyId);
        }
    }

    protected void setStringArray(final CoreObject data, final int propertyId, final String[] value) {
        setStringArrayField(data, propertyId, value);
    }

    // ---- booleans ----

    public boolean getBoolean(final CoreDataObject data, final int propertyId) {
        // As with string arrays, boolean reads accept only CoreObject data; anything else is
        // rejected before any overridable hook.
        if (data instanceof CoreObject) {
            return getBoolean((CoreObject) data, propertyId);
        }
        throw unknownProperty(propertyId);
    }

    public boolean getBoolean(final CoreObject data, final int propertyId) {
        // The cast to DataObject comes before the chain getBooleanValue, readBooleanValue,
        // readBooleanOnBase, getBooleanProperty, loadBooleanAttribute, dispatchLoadBoolean; data
        // that is not a DataObject fails here with ClassCastException instead of reaching
        // unknownProperty.
        return getBooleanValue((DataObject) data, propertyId);
    }

    public void setBoolean(final CoreDataObject data, final int propertyId, final boolean value) {
        if (data instanceof CoreObject) {
            setBoolean((CoreObject) data, propertyId, value);
        } else {
            throw unknownProperty(propertyId);
        }
    }

    protected void setBoolean(final CoreObject data, final int propertyId, final boolean value) {
        // From here the chain runs through both setBooleanValue overloads, setBooleanFlag, the
        // on-base, property, attribute and state names, both setBooleanField overloads, the
        // storing names and restoreBooleanAttribute, down to dispatchStoreBoolean, which throws.
        setBooleanValue(data, propertyId, value);
    }

    /**
     * Standalone hooks, like the listener methods after them: each throws for any id and calls
     * nothing else.
     */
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
        // No type test: every data object, null included, goes straight to readUuidValue, which
        // throws by default.
        return readUuidValue(data, propertyId);
    }

    public void setUuid(final CoreDataObject data, final int propertyId, final UUID value) {
        // setUuidValue, setUuidField, storeUuidValue and writeUuidValue follow in that order; only
        // the last throws by default, so a type can take over at any of them.
        setUuidValue(data, propertyId, value);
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
        // getObjectField, readOptionValue, loadEnumAttribute and dispatchLoadObject follow; the
        // last throws by default.
        return getObjectField(data, propertyId);
    }

    public CoreOptionValue getObjectField(final CoreDataObject data, final int propertyId) {
        return readOptionValue(data, propertyId);
    }

    public void setOption(final CoreDataObject data, final int propertyId, final CoreOptionValue value) {
        // The CoreOptionValue argument selects the CoreOptionValue overload of setObjectField, not
        // the Object overload setObject uses; from there the chain runs setOptionValue,
        // applyEnumAttribute, the dispatch, storing and restoring names and writeOptionValue to
        // dispatchStoreObject, which throws.
        setObjectField(data, propertyId, value);
    }

    protected void setObjectField(final CoreDataObject data, final int propertyId, final CoreOptionValue value) {
        setOptionValue(data, propertyId, value);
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
        // Runs getPort and then dispatchLoadComponent, which throws by default.
        return getPort(data, propertyId);
    }

    public void setChild(final CoreDataObject data, final int propertyId, final CoreNode child) {
        // setPort, setPort2, setPort3, dispatchSetComponent, dispatchSetComponentState and
        // dispatchStoreComponent follow; only the last throws, so a subclass can take over at any
        // of them.
        setPort(data, propertyId, child);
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
        // Both branches end in getListValue, which accepts only DocumentState data, so a
        // CoreObject that is not a DocumentState is still rejected unless a subclass overrides a
        // link before getListValue.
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
        // Mirrors getList: both branches reach setListValue, and from there setLanes for
        // DocumentState data.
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
        // data has the static type CoreDataObject here, so the call resolves to the protected
        // getListSize(CoreDataObject), which throws by default, not back to
        // getListSize(CoreObject); the two never loop.
        return getListSize(data, propertyId);
    }

    public CoreNode getListItem(final CoreObject data, final int propertyId, final int index) {
        // getItemAt then getListElement, which throws by default; indexOfListItem below runs the
        // same way through indexOfItem to indexOfListElement.
        return getItemAt(data, propertyId, index);
    }

    public CoreNode getItemAt(final CoreDataObject data, final int propertyId, final int index) {
        return getListElement(data, propertyId, index);
    }

    public int indexOfListItem(final CoreObject data, final int propertyId, final CoreNode item) {
        return indexOfItem(data, propertyId, item);
    }

    public int indexOfItem(final CoreDataObject data, final int propertyId, final CoreNode item) {
        return indexOfListElement(data, propertyId, item);
    }

    // ---- node type (model paths) ----

    /**
     * The node type this descriptor describes: the descriptor itself.
     */
    public NodeType getType() {
        // The descriptor is its own node type; getTypeDescriptor, getTypeInfo and getDescriptor
        // also return this.
        return this;
    }

    // ---- the same accessors under the names the preference types override ----
    // Each kind's entry falls through these in order, after the names above; an override
    // handles its ids and hands any other to super, so the chain ends in unknownProperty.
    // Strings: read, then write (setting names before storing names).

    protected String getStringValue(final CoreDataObject data, final int propertyId) {
        // The cast picks the more specific DataObject overload; data that is not a DataObject
        // throws ClassCastException here, while null passes through.
        return getStringValue((DataObject) data, propertyId);
    }

    protected String getStringValue(final DataObject data, final int propertyId) {
        return readStringValue(data, propertyId);
    }

    protected String readStringValue(final CoreDataObject data, final int propertyId) {
        return loadStringProperty(data, propertyId);
    }

    protected String loadStringProperty(final CoreDataObject data, final int propertyId) {
        return getStringProperty(data, propertyId);
    }

    protected String getStringProperty(final CoreDataObject data, final int propertyId) {
        return dispatchLoadString(data, propertyId);
    }

    protected String dispatchLoadString(final CoreDataObject data, final int propertyId) {
        // The last string read link before getValueOf, which throws by default; a type with string
        // properties overrides this, getValueOf or any earlier link and hands other ids to super.
        return getValueOf((DataObject) data, propertyId);
    }

    protected void setStringValue(final CoreDataObject data, final int propertyId, final String value) {
        // The same cast as on the read side, moving the write onto the DataObject overload.
        setStringValue((DataObject) data, propertyId, value);
    }

    protected void setStringValue(final DataObject data, final int propertyId, final String value) {
        setStringProperty(data, propertyId, value);
    }

    protected void setStringProperty(final CoreDataObject data, final int propertyId, final String value) {
        updateStringProperty(data, propertyId, value);
    }

    protected void updateStringProperty(final CoreDataObject data, final int propertyId, final String value) {
        dispatchSetString(data, propertyId, value);
    }

    protected void dispatchSetString(final CoreDataObject data, final int propertyId, final String value) {
        applyString(data, propertyId, value);
    }

    protected void applyString(final CoreDataObject data, final int propertyId, final String value) {
        applyStringValue(data, propertyId, value);
    }

    protected void applyStringValue(final CoreDataObject data, final int propertyId, final String value) {
        applyStringProperty(data, propertyId, value);
    }

    protected void applyStringProperty(final CoreDataObject data, final int propertyId, final String value) {
        setPortName(data, propertyId, value);
    }

    protected void setPortName(final CoreDataObject data, final int propertyId, final String value) {
        dispatchSetStringState(data, propertyId, value);
    }

    protected void dispatchSetStringState(final CoreDataObject data, final int propertyId, final String value) {
        storeStringValue(data, propertyId, value);
    }

    protected void storeStringValue(final CoreDataObject data, final int propertyId, final String value) {
        storeStringProperty(data, propertyId, value);
    }

    protected void storeStringProperty(final CoreDataObject data, final int propertyId, final String value) {
        assignStringValue(data, propertyId, value);
    }

    protected void assignStringValue(final CoreDataObject data, final int propertyId, final String value) {
        assignStringProperty(data, propertyId, value);
    }

    protected void assignStringProperty(final CoreDataObject data, final int propertyId, final String value) {
        writeStringValue(data, propertyId, value);
    }

    protected void writeStringValue(final CoreDataObject data, final int propertyId, final String value) {
        dispatchStoreString(data, propertyId, value);
    }

    protected void dispatchStoreString(final CoreDataObject data, final int propertyId, final String value) {
        // The last string write link; setValueOf throws by default.
        setValueOf((DataObject) data, propertyId, value);
    }

    // Booleans.

    protected boolean getBooleanValue(final DataObject data, final int propertyId) {
        return readBooleanValue(data, propertyId);
    }

    protected boolean readBooleanValue(final CoreDataObject data, final int propertyId) {
        return readBooleanOnBase(data, propertyId);
    }

    protected boolean readBooleanOnBase(final CoreDataObject data, final int propertyId) {
        return getBooleanProperty(data, propertyId);
    }

    protected boolean getBooleanProperty(final CoreDataObject data, final int propertyId) {
        return loadBooleanAttribute(data, propertyId);
    }

    protected boolean loadBooleanAttribute(final CoreDataObject data, final int propertyId) {
        return dispatchLoadBoolean(data, propertyId);
    }

    protected boolean dispatchLoadBoolean(final CoreDataObject data, final int propertyId) {
        // End of the boolean read chain for any id no override has taken.
        throw unknownProperty(propertyId);
    }

    protected void setBooleanValue(final CoreDataObject data, final int propertyId, final boolean value) {
        // Casts to DataObject to reach the DataObject overload, like the string write chain.
        setBooleanValue((DataObject) data, propertyId, value);
    }

    protected void setBooleanValue(final DataObject data, final int propertyId, final boolean value) {
        setBooleanFlag(data, propertyId, value);
    }

    protected void setBooleanFlag(final DataObject data, final int propertyId, final boolean value) {
        setBooleanOnBase(data, propertyId, value);
    }

    protected void setBooleanOnBase(final CoreDataObject data, final int propertyId, final boolean value) {
        setBooleanProperty(data, propertyId, value);
    }

    protected void setBooleanProperty(final CoreDataObject data, final int propertyId, final boolean value) {
        applyBoolean(data, propertyId, value);
    }

    protected void applyBoolean(final CoreDataObject data, final int propertyId, final boolean value) {
        applyBooleanAttribute(data, propertyId, value);
    }

    protected void applyBooleanAttribute(final CoreDataObject data, final int propertyId, final boolean value) {
        applyBooleanOnBase(data, propertyId, value);
    }

    protected void applyBooleanOnBase(final CoreDataObject data, final int propertyId, final boolean value) {
        applyBooleanProperty(data, propertyId, value);
    }

    protected void applyBooleanProperty(final CoreDataObject data, final int propertyId, final boolean value) {
        dispatchSetBoolean(data, propertyId, value);
    }

    protected void dispatchSetBoolean(final CoreDataObject data, final int propertyId, final boolean value) {
        dispatchSetBooleanState(data, propertyId, value);
    }

    protected void dispatchSetBooleanState(final CoreDataObject data, final int propertyId, final boolean value) {
        setBooleanField(data, propertyId, value);
    }

    protected void setBooleanField(final CoreDataObject data, final int propertyId, final boolean value) {
        // The cast sits midway in the write chain, so a caller entering at setBooleanField with
        // data that is not a DataObject fails here with ClassCastException.
        setBooleanField((DataObject) data, propertyId, value);
    }

    protected void setBooleanField(final DataObject data, final int propertyId, final boolean value) {
        storeBooleanValue(data, propertyId, value);
    }

    protected void storeBooleanValue(final CoreDataObject data, final int propertyId, final boolean value) {
        storeBooleanOnBase(data, propertyId, value);
    }

    protected void storeBooleanOnBase(final CoreDataObject data, final int propertyId, final boolean value) {
        storeBooleanProperty(data, propertyId, value);
    }

    protected void storeBooleanProperty(final CoreDataObject data, final int propertyId, final boolean value) {
        storeBooleanAttribute(data, propertyId, value);
    }

    protected void storeBooleanAttribute(final CoreDataObject data, final int propertyId, final boolean value) {
        restoreBooleanAttribute(data, propertyId, value);
    }

    protected void restoreBooleanAttribute(final CoreDataObject data, final int propertyId, final boolean value) {
        writeBooleanValue(data, propertyId, value);
    }

    protected void writeBooleanValue(final CoreDataObject data, final int propertyId, final boolean value) {
        dispatchStoreBoolean(data, propertyId, value);
    }

    protected void dispatchStoreBoolean(final CoreDataObject data, final int propertyId, final boolean value) {
        // End of the boolean write chain.
        throw unknownProperty(propertyId);
    }

    // Ints.

    public int getInt(final CoreDataObject data, final int propertyId) {
        // No type test here; getIntValue makes it: CoreNode data goes on, anything else is
        // rejected.
        return getIntProperty(data, propertyId);
    }

    protected int readCopyValue(final NodeCopy data, final int propertyId) {
        // getIntField passes its CoreNode here as a NodeCopy; the cast back to CoreNode undoes
        // that for readValue.
        return readValue((CoreNode) data, propertyId);
    }

    protected int readValue(final CoreNode data, final int propertyId) {
        return readIntOnBase(data, propertyId);
    }

    protected int readIntOnBase(final CoreDataObject data, final int propertyId) {
        return readIntFieldBase((CoreNode) data, propertyId);
    }

    protected int readIntFieldBase(final CoreNode data, final int propertyId) {
        return loadIntAttribute(data, propertyId);
    }

    protected int loadIntAttribute(final CoreDataObject data, final int propertyId) {
        // Data reaching this link must be ContextValues; a node that is not fails with
        // ClassCastException before loadIntValue, which throws by default.
        return loadIntValue((ContextValues) data, propertyId);
    }

    protected int loadIntValue(final ContextValues data, final int propertyId) {
        throw unknownProperty(propertyId);
    }

    protected void writeCopyValue(final NodeCopy data, final int propertyId, final int value) {
        // The write chain runs writeValue, setIntOnBase, applyIntOnBase, applyIntAttribute,
        // storeIntOnBase, storeIntFieldBase, storeIntAttribute, restoreIntAttribute and
        // storeIntValue, casting to CoreNode and then to ContextValues on the way.
        writeValue((CoreNode) data, propertyId, value);
    }

    protected void writeValue(final CoreNode data, final int propertyId, final int value) {
        setIntOnBase(data, propertyId, value);
    }

    protected void setIntOnBase(final CoreDataObject data, final int propertyId, final int value) {
        applyIntOnBase(data, propertyId, value);
    }

    protected void applyIntOnBase(final CoreDataObject data, final int propertyId, final int value) {
        applyIntAttribute(data, propertyId, value);
    }

    protected void applyIntAttribute(final CoreDataObject data, final int propertyId, final int value) {
        storeIntOnBase(data, propertyId, value);
    }

    protected void storeIntOnBase(final CoreDataObject data, final int propertyId, final int value) {
        storeIntFieldBase((CoreNode) data, propertyId, value);
    }

    protected void storeIntFieldBase(final CoreNode data, final int propertyId, final int value) {
        storeIntAttribute(data, propertyId, value);
    }

    protected void storeIntAttribute(final CoreDataObject data, final int propertyId, final int value) {
        restoreIntAttribute(data, propertyId, value);
    }

    protected void restoreIntAttribute(final CoreDataObject data, final int propertyId, final int value) {
        storeIntValue((ContextValues) data, propertyId, value);
    }

    protected void storeIntValue(final ContextValues data, final int propertyId, final int value) {
        throw unknownProperty(propertyId);
    }

    // Doubles.


    protected double getDoubleValue(final DataObject data, final int propertyId) {
        // Both getDouble overloads arrive here; loadDoubleAttribute and then dispatchLoadDouble,
        // which throws by default.
        return loadDoubleAttribute(data, propertyId);
    }

    protected double loadDoubleAttribute(final CoreDataObject data, final int propertyId) {
        return dispatchLoadDouble(data, propertyId);
    }

    protected double dispatchLoadDouble(final CoreDataObject data, final int propertyId) {
        throw unknownProperty(propertyId);
    }

    protected void setDoubleValue(final DataObject data, final int propertyId, final double value) {
        // Then setDoubleFlag, applyDoubleAttribute, dispatchSetDouble, dispatchSetDoubleState,
        // setDoubleField, storeDoubleAttribute, restoreDoubleAttribute and dispatchStoreDouble,
        // which throws.
        setDoubleFlag(data, propertyId, value);
    }

    protected void setDoubleFlag(final DataObject data, final int propertyId, final double value) {
        applyDoubleAttribute(data, propertyId, value);
    }

    protected void applyDoubleAttribute(final CoreDataObject data, final int propertyId, final double value) {
        dispatchSetDouble(data, propertyId, value);
    }

    protected void dispatchSetDouble(final CoreDataObject data, final int propertyId, final double value) {
        dispatchSetDoubleState(data, propertyId, value);
    }

    protected void dispatchSetDoubleState(final CoreDataObject data, final int propertyId, final double value) {
        // The cast to DataObject keeps the DataObject overload of setDoubleField in the chain.
        setDoubleField((DataObject) data, propertyId, value);
    }

    protected void setDoubleField(final DataObject data, final int propertyId, final double value) {
        storeDoubleAttribute(data, propertyId, value);
    }

    protected void storeDoubleAttribute(final CoreDataObject data, final int propertyId, final double value) {
        restoreDoubleAttribute(data, propertyId, value);
    }

    protected void restoreDoubleAttribute(final CoreDataObject data, final int propertyId, final double value) {
        dispatchStoreDouble(data, propertyId, value);
    }

    protected void dispatchStoreDouble(final CoreDataObject data, final int propertyId, final double value) {
        throw unknownProperty(propertyId);
    }

    // UUIDs.

    protected UUID readUuidValue(final CoreDataObject data, final int propertyId) {
        // UUID reads have no chain: a type with UUID properties overrides this or getUuid.
        throw unknownProperty(propertyId);
    }

    protected void setUuidValue(final CoreDataObject data, final int propertyId, final UUID value) {
        setUuidField(data, propertyId, value);
    }

    protected void setUuidField(final CoreDataObject data, final int propertyId, final UUID value) {
        storeUuidValue(data, propertyId, value);
    }

    protected void storeUuidValue(final CoreDataObject data, final int propertyId, final UUID value) {
        writeUuidValue(data, propertyId, value);
    }

    protected void writeUuidValue(final CoreDataObject data, final int propertyId, final UUID value) {
        throw unknownProperty(propertyId);
    }

    // Options.

    protected CoreOptionValue readOptionValue(final CoreDataObject data, final int propertyId) {
        // Reached from getOption through getObjectField; loadEnumAttribute and dispatchLoadObject
        // follow.
        return loadEnumAttribute(data, propertyId);
    }

    protected CoreOptionValue loadEnumAttribute(final CoreDataObject data, final int propertyId) {
        return dispatchLoadObject(data, propertyId);
    }

    protected CoreOptionValue dispatchLoadObject(final CoreDataObject data, final int propertyId) {
        throw unknownProperty(propertyId);
    }

    protected void setOptionValue(final CoreDataObject data, final int propertyId, final CoreOptionValue value) {
        applyEnumAttribute(data, propertyId, value);
    }

    protected void applyEnumAttribute(final CoreDataObject data, final int propertyId, final CoreOptionValue value) {
        dispatchSetObject(data, propertyId, value);
    }

    protected void dispatchSetObject(final CoreDataObject data, final int propertyId, final CoreOptionValue value) {
        dispatchSetObjectState(data, propertyId, value);
    }

    protected void dispatchSetObjectState(final CoreDataObject data, final int propertyId, final CoreOptionValue value) {
        storeOptionValue(data, propertyId, value);
    }

    protected void storeOptionValue(final CoreDataObject data, final int propertyId, final CoreOptionValue value) {
        storeEnumAttribute(data, propertyId, value);
    }

    protected void storeEnumAttribute(final CoreDataObject data, final int propertyId, final CoreOptionValue value) {
        restoreEnumAttribute(data, propertyId, value);
    }

    protected void restoreEnumAttribute(final CoreDataObject data, final int propertyId, final CoreOptionValue value) {
        writeOptionValue(data, propertyId, value);
    }

    protected void writeOptionValue(final CoreDataObject data, final int propertyId, final CoreOptionValue value) {
        dispatchStoreObject(data, propertyId, value);
    }

    protected void dispatchStoreObject(final CoreDataObject data, final int propertyId, final CoreOptionValue value) {
        // End of the option write chain that setOption starts.
        throw unknownProperty(propertyId);
    }

    // Other objects.

    public Object getObject(final CoreDataObject data, final int propertyId) {
        // Throws at once with no chain; only writes of other objects have one, through
        // applyObject.
        throw unknownProperty(propertyId);
    }

    public void setObject(final CoreDataObject data, final int propertyId, final Object value) {
        applyObject(data, propertyId, value);
    }

    protected void applyObject(final CoreDataObject data, final int propertyId, final Object value) {
        // value is typed Object here, so the Object overload of setObjectField is chosen even when
        // the value is a CoreOptionValue; an option written through setObject never reaches
        // setOptionValue.
        setObjectField(data, propertyId, value);
    }

    protected void setObjectField(final CoreDataObject data, final int propertyId, final Object value) {
        storeObjectAttribute(data, propertyId, value);
    }

    protected void storeObjectAttribute(final CoreDataObject data, final int propertyId, final Object value) {
        // End of the setObject chain.
        throw unknownProperty(propertyId);
    }

    // Children.

    protected CoreNode getPort(final CoreDataObject data, final int propertyId) {
        return dispatchLoadComponent(data, propertyId);
    }

    protected CoreNode dispatchLoadComponent(final CoreDataObject data, final int propertyId) {
        throw unknownProperty(propertyId);
    }

    protected void setPort(final CoreDataObject data, final int propertyId, final CoreNode value) {
        setPort2(data, propertyId, value);
    }

    protected void setPort2(final CoreDataObject data, final int propertyId, final CoreNode value) {
        setPort3(data, propertyId, value);
    }

    protected void setPort3(final CoreDataObject data, final int propertyId, final CoreNode value) {
        dispatchSetComponent(data, propertyId, value);
    }

    protected void dispatchSetComponent(final CoreDataObject data, final int propertyId, final CoreNode value) {
        dispatchSetComponentState(data, propertyId, value);
    }

    protected void dispatchSetComponentState(final CoreDataObject data, final int propertyId, final CoreNode value) {
        dispatchStoreComponent(data, propertyId, value);
    }

    protected void dispatchStoreComponent(final CoreDataObject data, final int propertyId, final CoreNode value) {
        throw unknownProperty(propertyId);
    }

    // Byte arrays.

    public byte[] getBytes(final CoreDataObject data, final int propertyId) {
        // readBytesValue throws by default; writes run setBytesValue, storeBytesValue and
        // writeBytesValue, the last of which throws.
        return readBytesValue(data, propertyId);
    }

    protected byte[] readBytesValue(final CoreDataObject data, final int propertyId) {
        throw unknownProperty(propertyId);
    }

    public void setBytes(final CoreDataObject data, final int propertyId, final byte[] value) {
        setBytesValue(data, propertyId, value);
    }

    protected void setBytesValue(final CoreDataObject data, final int propertyId, final byte[] value) {
        storeBytesValue(data, propertyId, value);
    }

    protected void storeBytesValue(final CoreDataObject data, final int propertyId, final byte[] value) {
        writeBytesValue(data, propertyId, value);
    }

    protected void writeBytesValue(final CoreDataObject data, final int propertyId, final byte[] value) {
        throw unknownProperty(propertyId);
    }

    // Text arrays.

    protected void setStringArrayField(final CoreDataObject data, final int propertyId, final String[] value) {
        // End of the setStringArray write chain.
        throw unknownProperty(propertyId);
    }

    // Lists.

    protected int getListSize(final CoreDataObject data, final int propertyId) {
        // The protected overload that getCountField reaches; it ends the size chain.
        throw unknownProperty(propertyId);
    }

    protected CoreNode getListElement(final CoreDataObject data, final int propertyId, final int index) {
        throw unknownProperty(propertyId);
    }

    protected int indexOfListElement(final CoreDataObject data, final int propertyId, final CoreNode element) {
        throw unknownProperty(propertyId);
    }

    /**
     * This and the list edits, list listeners, callFunction and createObjectAttribute after it
     * throw for any id; none has a chain and nothing in this class calls them.
     */
    protected void insertListElement(final CoreDataObject data, final int propertyId, final CoreNode element, final int index) {
        throw unknownProperty(propertyId);
    }

    protected void placeListElement(final CoreDataObject data, final int propertyId, final CoreNode element, final int index,
            final boolean moving) {
        throw unknownProperty(propertyId);
    }

    protected void clearList(final CoreDataObject data, final int propertyId) {
        throw unknownProperty(propertyId);
    }

    protected void addListListener(final CoreDataObject data, final int propertyId, final ListListener listener) {
        throw unknownProperty(propertyId);
    }

    protected void removeListListener(final CoreDataObject data, final int propertyId, final ListListener listener) {
        throw unknownProperty(propertyId);
    }

    protected Object callFunction(final CoreDataObject data, final int propertyId, final List arguments) {
        throw unknownProperty(propertyId);
    }

    protected Object createObjectAttribute(final CoreDataObject data, final int propertyId, final Object[] arguments) {
        throw unknownProperty(propertyId);
    }

    // Value listeners of a property, under the names the types override.

    protected void addValueListener(final CoreDataObject data, final int propertyId, final ValueListener2 value) {
        // From here to setValue, every listener hook throws at once for any id and calls no other
        // name, so supporting a listener kind means overriding the exact name its caller uses.
        throw unknownProperty(propertyId);
    }

    protected void removeValueListener(final CoreDataObject data, final int propertyId, final ValueListener2 value) {
        throw unknownProperty(propertyId);
    }

    protected void addPropertyListener(final CoreDataObject data, final int propertyId, final ValueListener2 value) {
        throw unknownProperty(propertyId);
    }

    protected void removePropertyListener(final CoreDataObject data, final int propertyId, final ValueListener2 value) {
        throw unknownProperty(propertyId);
    }

    protected void addObserver(final CoreDataObject data, final int propertyId, final ValueListener2 value) {
        throw unknownProperty(propertyId);
    }

    protected void removeObserver(final CoreDataObject data, final int propertyId, final ValueListener2 value) {
        throw unknownProperty(propertyId);
    }

    protected void addValueObserver(final CoreDataObject data, final int propertyId, final ValueListener2 value) {
        throw unknownProperty(propertyId);
    }

    protected void removeValueObserver(final CoreDataObject data, final int propertyId, final ValueListener2 value) {
        throw unknownProperty(propertyId);
    }

    protected void addObjectListener(final CoreDataObject data, final int propertyId, final ValueListener2 value) {
        throw unknownProperty(propertyId);
    }

    protected void removeObjectListener(final CoreDataObject data, final int propertyId, final ValueListener2 value) {
        throw unknownProperty(propertyId);
    }

    protected void addStringArrayListener(final CoreDataObject data, final int propertyId, final ValueListener2 value) {
        throw unknownProperty(propertyId);
    }

    protected void removeStringArrayListener(final CoreDataObject data, final int propertyId, final ValueListener2 value) {
        throw unknownProperty(propertyId);
    }

    protected void addBooleanAttributeListener(final CoreDataObject data, final int propertyId, final ValueListener2 value) {
        throw unknownProperty(propertyId);
    }

    protected void removeBooleanAttributeListener(final CoreDataObject data, final int propertyId, final ValueListener2 value) {
        throw unknownProperty(propertyId);
    }

    protected void addIntAttributeListener(final CoreDataObject data, final int propertyId, final ValueListener2 value) {
        throw unknownProperty(propertyId);
    }

    protected void removeIntAttributeListener(final CoreDataObject data, final int propertyId, final ValueListener2 value) {
        throw unknownProperty(propertyId);
    }

    protected void addDoubleAttributeListener(final CoreDataObject data, final int propertyId, final ValueListener2 value) {
        throw unknownProperty(propertyId);
    }

    protected void removeDoubleAttributeListener(final CoreDataObject data, final int propertyId, final ValueListener2 value) {
        throw unknownProperty(propertyId);
    }

    protected void addEnumAttributeListener(final CoreDataObject data, final int propertyId, final ValueListener2 value) {
        throw unknownProperty(propertyId);
    }

    protected void removeEnumAttributeListener(final CoreDataObject data, final int propertyId, final ValueListener2 value) {
        throw unknownProperty(propertyId);
    }

    protected void addObjectAttributeListener(final CoreDataObject data, final int propertyId, final ValueListener2 value) {
        throw unknownProperty(propertyId);
    }

    protected void removeObjectAttributeListener(final CoreDataObject data, final int propertyId, final ValueListener2 value) {
        throw unknownProperty(propertyId);
    }

    protected void dispatchAddBooleanListener(final CoreDataObject data, final int propertyId, final ValueListener2 value) {
        throw unknownProperty(propertyId);
    }

    protected void dispatchRemoveBooleanListener(final CoreDataObject data, final int propertyId, final ValueListener2 value) {
        throw unknownProperty(propertyId);
    }

    protected void dispatchAddDoubleListener(final CoreDataObject data, final int propertyId, final ValueListener2 value) {
        throw unknownProperty(propertyId);
    }

    protected void dispatchRemoveDoubleListener(final CoreDataObject data, final int propertyId, final ValueListener2 value) {
        throw unknownProperty(propertyId);
    }

    protected void dispatchAddObjectListener(final CoreDataObject data, final int propertyId, final ValueListener2 value) {
        throw unknownProperty(propertyId);
    }

    protected void dispatchRemoveObjectListener(final CoreDataObject data, final int propertyId, final ValueListener2 value) {
        throw unknownProperty(propertyId);
    }

    protected void dispatchAddStringListener(final CoreDataObject data, final int propertyId, final ValueListener2 value) {
        throw unknownProperty(propertyId);
    }

    protected void dispatchRemoveStringListener(final CoreDataObject data, final int propertyId, final ValueListener2 value) {
        throw unknownProperty(propertyId);
    }

    protected void dispatchSourceA(final CoreDataObject data, final int propertyId, final ValueListener2 value) {
        throw unknownProperty(propertyId);
    }

    protected void dispatchSourceB(final CoreDataObject data, final int propertyId, final ValueListener2 value) {
        throw unknownProperty(propertyId);
    }

    protected void pushBooleanRef(final CoreDataObject data, final int propertyId, final ValueListener2 value) {
        throw unknownProperty(propertyId);
    }

    protected void putBooleanRef(final CoreDataObject data, final int propertyId, final ValueListener2 value) {
        throw unknownProperty(propertyId);
    }

    protected void pushBytesRef(final CoreDataObject data, final int propertyId, final ValueListener2 value) {
        throw unknownProperty(propertyId);
    }

    protected void putBytesRef(final CoreDataObject data, final int propertyId, final ValueListener2 value) {
        throw unknownProperty(propertyId);
    }

    protected void setUuidRef(final CoreDataObject data, final int propertyId, final ValueListener2 value) {
        throw unknownProperty(propertyId);
    }

    protected void writeUuidRef(final CoreDataObject data, final int propertyId, final ValueListener2 value) {
        throw unknownProperty(propertyId);
    }

    protected void storeOptionRef(final CoreDataObject data, final int propertyId, final ValueListener2 value) {
        throw unknownProperty(propertyId);
    }

    protected void setOptionRef(final CoreDataObject data, final int propertyId, final ValueListener2 value) {
        throw unknownProperty(propertyId);
    }

    protected void applyStringRef(final CoreDataObject data, final int propertyId, final ValueListener2 value) {
        throw unknownProperty(propertyId);
    }

    protected void storeStringRef(final CoreDataObject data, final int propertyId, final ValueListener2 value) {
        throw unknownProperty(propertyId);
    }

    protected void setRefOnBase(final CoreDataObject data, final int propertyId, final ValueListener2 value) {
        throw unknownProperty(propertyId);
    }

    protected void applyRefOnBase(final CoreDataObject data, final int propertyId, final ValueListener2 value) {
        throw unknownProperty(propertyId);
    }

    protected void setObjectOnBase(final CoreDataObject data, final int propertyId, final ValueListener2 value) {
        throw unknownProperty(propertyId);
    }

    protected void storeObjectOnBase(final CoreDataObject data, final int propertyId, final ValueListener2 value) {
        throw unknownProperty(propertyId);
    }

    protected void setRefValue(final DataObject data, final int propertyId, final ValueListener2 value) {
        throw unknownProperty(propertyId);
    }

    protected void setSourceValue(final DataObject data, final int propertyId, final ValueListener2 value) {
        throw unknownProperty(propertyId);
    }

    protected void setOtherRef(final DataObject data, final int propertyId, final ValueListener2 value) {
        throw unknownProperty(propertyId);
    }

    protected void setThirdRef(final DataObject data, final int propertyId, final ValueListener2 value) {
        throw unknownProperty(propertyId);
    }

    protected void setBinding(final CoreDataObject data, final int propertyId, final ValueListener2 value) {
        throw unknownProperty(propertyId);
    }

    protected void setLabel(final CoreDataObject data, final int propertyId, final ValueListener2 value) {
        throw unknownProperty(propertyId);
    }

    protected void setRange(final CoreDataObject data, final int propertyId, final ValueListener2 value) {
        throw unknownProperty(propertyId);
    }

    /**
     * Takes a listener, not a value, like its neighbours, and only throws.
     */
    protected void setValue(final CoreDataObject data, final int propertyId, final ValueListener2 value) {
        throw unknownProperty(propertyId);
    }

    // ---- registration under the names the preference types override ----

    /**
     * The properties of the second pass fall through these names after collectProperties; each
     * override adds its own after the inherited ones.
     */
    protected void collectSettings(final List properties) {
        // collectSettings(List) is a link of the collection chain; the no-argument collectSettings
        // further down is empty and joins no chain.
        addSettings(properties);
    }

    protected void addSettings(final List properties) {
        collectPreferences(properties);
    }

    protected void collectPreferences(final List properties) {
        addPreferences(properties);
    }

    protected void addPreferences(final List properties) {
        collectParams(properties);
    }

    protected void collectParams(final List properties) {
        applyParameters(properties);
    }

    protected void applyParameters(final List parameters) {
        addProperties(parameters);
    }

    protected void addProperties(final List properties) {
        // Calls the super type's registerProperties, so its own overrides run and its properties
        // are rebuilt from its hooks instead of copied from its properties field; a super type
        // that has not had its second pass still contributes. Each level recurses into its own
        // super type, so the super type links must not form a cycle.
        if (superType != null) {
            superType.registerProperties(properties);
        }
    }

    protected void addSetting(final MemberDefinition property, final List properties) {
        registerProperty(property, properties);
    }

    protected void addPreference(final MemberDefinition property, final List properties) {
        registerProperty(property, properties);
    }

    protected void collectProperty(final MemberDefinition property, final List properties) {
        registerProperty(property, properties);
    }

    // ---- the names the document and device types use ----

    private Object defaultValue;

    /**
     * Sets a named flag of the type, such as "not_engine"; nothing in this fragment reads the flags.
     */
    public void setAttribute(final String key, final Boolean value) {
    }

    /**
     * The String and Boolean arguments select this overload instead of the list-registering
     * addProperty; it only forwards to setAttribute, which is empty.
     */
    protected void addProperty(final String key, final Boolean value) {
        setAttribute(key, value);
    }

    /**
     * The second pass under another name: collects the type's properties.
     */
    public void initDescriptors() {
        // initDescriptors, verify and activate all run this same second pass, so each call
        // rebuilds the property list.
        initializeSecondPass();
    }

    /**
     * The third pass under another name.
     */
    public void reset() {
        // Runs postInitialize and so resetFields; start, by contrast, runs resetState.
        postInitialize();
    }

    /**
     * The first pass under another name, for a document type.
     */
    public void updateDocument() {
        // Reaches only the empty no-argument initialize by default; it does not link a super type.
        initializeFirstPass();
    }

    protected void addDescriptors(final List descriptors) {
        // Enters at registerProperties, so every override along the collection chain applies;
        // register, further down, enters lower.
        registerProperties(descriptors);
    }

    protected void addDescriptor(final MemberDefinition descriptor, final List descriptors) {
        registerProperty(descriptor, descriptors);
    }

    /**
     * The properties the type hands on to the types that start from it: its own.
     */
    public List getDefaults() {
        // The same live list getProperties returns: empty before the second pass, the last
        // collected list after it.
        return getProperties();
    }

    /**
     * The value the type's data objects start from, if the type has one.
     */
    public Object getDefaultValue() {
        // Null until applyDefault sets it; nothing in this class calls applyDefault.
        return defaultValue;
    }

    protected void applyDefault(final Object value) {
        defaultValue = value;
    }

    /**
     * Where data of the type is kept: a category and, for a document, its path.
     */
    public String getCategory() {
        // Null by default, as is getPath.
        return null;
    }

    public String getPath() {
        return null;
    }

    public boolean isPersistent() {
        // True unless overridden; isTransient is its negation, so overriding isPersistent alone
        // flips both.
        return true;
    }

    public boolean isTransient() {
        return !isPersistent();
    }

    /**
     * The class of a document type's state, and a new state.
     */
    public Class getStateClass() {
        // Goes to getObjectClass directly, skipping getDataClass, so an override of getDataClass
        // or getElementClass leaves the state class unchanged.
        return getObjectClass();
    }

    protected CoreNode createState() {
        // The same creation chain as newInstance.
        return createNode();
    }

    /**
     * Sets a text without recording it for undo.
     */
    public void setLabelText(final CoreDataObject data, final int propertyId, final String value) {
        // No chain: throws for any id unless a subclass overrides it.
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
        // getInt and getIntProperty lead here; getIntValue sends only CoreNode data on to
        // getIntField and then readCopyValue.
        return getIntValue(data, propertyId);
    }

    public int getIntValue(final CoreDataObject data, final int propertyId) {
        // Null and non-node data fail this test and are rejected with unknownProperty.
        if (data instanceof CoreNode) {
            return getIntField((CoreNode) data, propertyId);
        }
        throw unknownProperty(propertyId);
    }

    public int getIntField(final CoreNode data, final int propertyId) {
        return readCopyValue(data, propertyId);
    }

    protected void setIntProperty(final CoreDataObject data, final int propertyId, final int value) {
        // Writes split the same way: only CoreNode data reaches setIntField and writeCopyValue.
        if (data instanceof CoreNode) {
            setIntField((CoreNode) data, propertyId, value);
        } else {
            throw unknownProperty(propertyId);
        }
    }

    protected void setIntField(final CoreNode data, final int propertyId, final int value) {
        writeCopyValue(data, propertyId, value);
    }

    public double getDouble(final CoreDataObject data, final int propertyId) {
        // DocumentState data goes through the overridable getDouble(DocumentState); both routes
        // cast to DataObject and meet at getDoubleValue.
        if (data instanceof DocumentState) {
            return getDouble((DocumentState) data, propertyId);
        }
        return getDoubleValue((DataObject) data, propertyId);
    }

    public double getDouble(final DocumentState data, final int propertyId) {
        return getDoubleValue((DataObject) data, propertyId);
    }

    protected void setDouble(final CoreDataObject data, final int propertyId, final double value) {
        // The write side splits the same way and meets at setDoubleValue.
        if (data instanceof DocumentState) {
            setDouble((DocumentState) data, propertyId, value);
        } else {
            setDoubleValue((DataObject) data, propertyId, value);
        }
    }

    protected void setDouble(final DocumentState data, final int propertyId, final double value) {
        setDoubleValue((DataObject) data, propertyId, value);
    }

    // ---- lists of children ----

    public List getListValue(final CoreDataObject data, final int propertyId) {
        // DocumentState data goes on to getLanes, which throws by default; all other data, a
        // CoreObject included, is rejected here.
        if (data instanceof DocumentState) {
            return getLanes((DocumentState) data, propertyId);
        }
        throw unknownProperty(propertyId);
    }

    protected void setListValue(final CoreDataObject data, final int propertyId, final List value) {
        // The write mirror of getListValue, going on to setLanes.
        if (data instanceof DocumentState) {
            setLanes((DocumentState) data, propertyId, value);
        } else {
            throw unknownProperty(propertyId);
        }
    }

    public CoreNode getChildNode(final CoreDataObject data, final int propertyId, final int index) {
        // This and the child and element edits after it throw for any id and call nothing else.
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

    /**
     * getLanes and setLanes end the getList and setList chains; the other lane and observer
     * methods below stand alone and throw for any id.
     */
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

    public void setProperty(final String key, final Boolean value) {
        // A third name for setAttribute, after addProperty(String, Boolean).
        setAttribute(key, value);
    }

    public void setBaseType(final ContextSource superType) {
        // The same as setSuperType; setSuperClass is another name for it.
        setSuperType(superType);
    }

    /**
     * initProperties, clearState, buildSettings and the no-argument collectSettings and
     * collectPreferences are empty and have no caller in this class; resetState, also empty, is
     * what start runs.
     */
    public void initProperties() {
    }

    public void clearState() {
    }

    public void resetState() {
    }

    public void buildSettings() {
    }

    public void collectSettings() {
    }

    public void collectPreferences() {
    }

    // What the type is: flags and the classes of its records.

    public boolean affectsEngine() {
        // Every flag in this group defaults to false; a type overrides the ones it needs.
        return false;
    }

    public boolean isStorable() {
        return false;
    }

    public boolean isEditable() {
        return false;
    }

    public boolean isEngineType() {
        return false;
    }

    public boolean isHidden() {
        return false;
    }

    public boolean isEnabledByDefault() {
        return false;
    }

    public boolean isSaveable() {
        return false;
    }

    public boolean supportsEngine() {
        return false;
    }

    public boolean usesLocalParameters() {
        return false;
    }

    public boolean isExported() {
        return false;
    }

    public Class getInstanceClass() {
        // getInstanceClass, getSettingsClass and getValueClass go to getDataClass, so they follow
        // a getDataClass override, unlike getStateClass.
        return getDataClass();
    }

    public Class getSettingsClass() {
        return getDataClass();
    }

    public Class getValueClass() {
        return getDataClass();
    }

    // Creating a record under the names the types override; newNode falls through them.

    protected CoreObject createInstance() {
        // The creation chain continues with createBaseState, createDataObject,
        // createDefaultSettings, createValues and createNewData; a type may override any one of
        // them.
        return createBaseState();
    }

    protected CoreNode createBaseState() {
        return createDataObject();
    }

    protected CoreNode createDataObject() {
        return createDefaultSettings();
    }

    protected CoreNode createDefaultSettings() {
        return createValues();
    }

    protected CoreNode createValues() {
        // createNewData is typed DataNode, hence the cast to CoreNode.
        return (CoreNode) createNewData();
    }

    public CoreNode getDefaultComponent() {
        // Null by default, as is getDefaultValues.
        return null;
    }

    public CoreNode getDefaultValues() {
        return null;
    }

    // ---- the module and the super type under the names the preference types call ----

    public PluginBase getOwner() {
        // getOwner, getModel, getConfiguration and getSchema all return the same module field as
        // getModule.
        return getModule();
    }

    public PluginBase getModel() {
        return getModule();
    }

    public void setSuperClass(final ContextSource superType) {
        setSuperType(superType);
    }

    /**
     * Collects this type's properties into the registry's property list.
     */
    public void registerIn(final PluginRepository registry) {
        // Fills the registry's list, not properties, so getProperties stays unchanged; a repeated
        // call appends the properties again, since registerProperty does not check for duplicates.
        registerProperties(registry.getPropertyList());
    }

    // ---- the module's first pass, the application and the engine values the types follow ----

    /**
     * The module's first pass: the type fills itself.
     */
    public void populate() {
    }

    protected void addParameter(final MemberDefinition property, final List properties) {
        registerProperty(property, properties);
    }

    /**
     * The module that holds this type, as the configuration its types collect into.
     */
    public PluginBase getConfiguration() {
        return getModule();
    }

    /**
     * The application the type runs in.
     */
    public com.drarovan.flt.app.CursorStyles getApplication() {
        // A shared instance from CursorStyles, the same whatever the type or its module.
        return com.drarovan.flt.app.CursorStyles.getInstance();
    }

    /**
     * Binds the type to the engine value its settings follow; nothing in this fragment follows it.
     */
    protected void bind(final Object source) {
    }

    /**
     * The type as the value type of a function's result.
     */
    public ValueType getTypeDescriptor() {
        // Returns this, like getType, getTypeInfo and getDescriptor.
        return this;
    }

    /**
     * The type itself, as the control surface type reaches the descriptor whose property list it
     * fills.
     */
    public ContextSource getTypeInfo() {
        return this;
    }

    // ---- the names the explicit library removal type uses ----

    /**
     * The module's first pass of a type that collects its properties into the list given.
     */
    protected void register(final List properties) {
        // Enters the collection chain at collectProperties, so an override of registerProperties
        // or addFields is bypassed; the super type is still reached through addProperties and its
        // own registerProperties.
        collectProperties(properties);
    }

    protected void addParam(final MemberDefinition property, final List properties) {
        registerProperty(property, properties);
    }

    /**
     * The registry the module belongs to.
     */
    public PluginRepository getRegistry() {
        // The same as getContext, so it throws NullPointerException before setModule has run.
        return getContext();
    }

    // The last names of the string accessors and of record creation.

    public String getValueOf(final DataObject data, final int propertyId) {
        // The last link of the string read chain, and public; setValueOf ends the write chain.
        // Both throw by default.
        throw unknownProperty(propertyId);
    }

    protected void setValueOf(final DataObject data, final int propertyId, final String value) {
        throw unknownProperty(propertyId);
    }

    protected com.drarovan.ramona.core.DataNode createNewData() {
        // Ends the creation chain in newRecord, the one link that builds the record by reflection.
        return newRecord();
    }

    // ---- the preference and engine configuration modules' passes ----

    /**
     * The type as the descriptor whose properties it holds.
     */
    public ContextSource getDescriptor() {
        return this;
    }

    /**
     * The preference module's second pass: the type collects its properties, the super type's
     * first (as initializeSecondPass).
     */
    public void verify() {
        // The same as initializeSecondPass: a fresh list, inherited entries first.
        initializeSecondPass();
    }

    /**
     * The engine configuration module's first, second and third passes.
     */
    public void configure() {
        // Calls populate, which is empty, so this pass does nothing unless a type overrides
        // populate or configure.
        populate();
    }

    public void activate() {
        // Reaches initializeSecondPass through verify.
        verify();
    }

    public void start() {
        // Runs resetState, which is empty here; unlike reset it does not reach postInitialize or
        // resetFields.
        resetState();
    }
}
