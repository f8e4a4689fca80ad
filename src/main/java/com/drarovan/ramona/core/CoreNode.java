package com.drarovan.ramona.core;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ContextDescriptor;
import unnamed.ContextRef;
import unnamed.CoreType;
import unnamed.PropertyType;
import unnamed.SettingType;
import unnamed.ValueType;
import unnamed.DebugAssert;
import unnamed.Environment;
import unnamed.MemberDefinition;
import unnamed.NodeType;
import unnamed.ContextSource;
import unnamed.ValueChangeDispatcher;
import unnamed.ValueListener2;
import unnamed.ValueSink;

/**
 * Base of every node of the model: its owner link, its disposed state, the check that the current
 * thread may touch it, and the hooks that give its type descriptor and a copy of it. Subclasses
 * override those hooks under the names their files use; each name here falls through to the next
 * so that one override serves all callers.
 */
public abstract class CoreNode implements CoreObject, CoreValue, ModelObject, ModelContainer, DataObject, DataNode, ObjectInstance,
        DocumentElement, DOM, NodeValues, NodeCopy, ContextValues {

    private final Thread ownerThread = Thread.currentThread();

    private CoreNode owner;

    private ValueSink ownerProperty;

    private boolean disposed;

    private Map listeners;

    private static final ThreadLocal recording = new ThreadLocal();

    protected CoreNode() {
    }

    /**
     * The access check: true when the current thread is the thread that created the node.
     */
    public boolean isAccessAllowed() {
        return Thread.currentThread() == ownerThread;
    }

    public boolean isOwnerThread() {
        return isAccessAllowed();
    }

    public boolean isValid() {
        return isAccessAllowed();
    }

    /**
     * Completes a node that a factory has just filled in.
     */
    protected void finishInit() {
        completeCreation();
    }

    public boolean isDisposed() {
        return disposed;
    }

    public void dispose() {
        assert DebugAssert.check(!disposed);
        onRemoved();
        disposed = true;
    }

    public CoreNode getOwner() {
        return owner;
    }

    /**
     * The descriptor of the owner's property that holds this node.
     */
    public ValueSink getOwnerProperty() {
        return ownerProperty;
    }

    /**
     * Links this node to the node that holds it, or unlinks it with a null owner.
     */
    public void setOwner(final ValueSink property, final CoreNode newOwner) {
        assert DebugAssert.check(newOwner == null || owner == null || owner == newOwner);
        ownerProperty = newOwner == null ? null : property;
        owner = newOwner;
    }

    /**
     * Makes child a child of this node held by property.
     */
    protected void adoptChild(final ValueSink property, final CoreNode child) {
        if (child != null) {
            child.setOwner(property, this);
        }
    }

    /**
     * Releases a child this node held.
     */
    protected void releaseChild(final CoreNode child) {
        if (child != null && child.getOwner() == this) {
            child.setOwner(null, null);
        }
    }

    /**
     * The node's type descriptor.
     */
    public ContextSource getContextSource() {
        return (ContextSource) getContextRef();
    }

    public ContextRef getContextRef() {
        return getSettingType();
    }

    /**
     * A deep copy of this node; see NodeCopier.
     */
    public CoreNode copyCoreNode() {
        return (CoreNode) new NodeCopier().copy(this);
    }

    public CoreDataObject copyCoreDataObject() {
        return copyCoreNode();
    }

    // ---- change recording for undo ----

    /**
     * Starts recording the changes made on this thread; endRecording returns them.
     */
    public static void beginRecording() {
        recording.set(new ArrayList());
    }

    /**
     * The changes recorded since beginRecording, oldest first, each as {property, node, value}
     * (a list edit as {property, node, edit, item, index}); recording stops.
     */
    public static List endRecording() {
        final List changes = (List) recording.get();
        recording.remove();
        return changes;
    }

    /**
     * Records, before the property of the node is set to newValue, the value it holds now (read
     * by currentValue), when a recording is open on this thread.
     */
    protected static void recordChange(final Object property, final CoreNode node, final Object newValue) {
        if (recording.get() != null) {
            recordOldValue(property, node, node.currentValue(property));
        }
    }

    /**
     * Records that the property of the node held oldValue before a change, when a recording is
     * open on this thread.
     */
    protected static void recordOldValue(final Object property, final CoreNode node, final Object oldValue) {
        final List changes = (List) recording.get();
        if (changes != null) {
            changes.add(new Object[] { property, node, oldValue });
        }
    }

    // ---- value listeners by property ----

    protected final void addValueListener(final Object property, final ValueListener2 listener) {
        assert DebugAssert.check(isAccessAllowed());
        if (listeners == null) {
            listeners = new HashMap();
        }
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) listeners.get(property);
        if (dispatcher == null) {
            dispatcher = new ValueChangeDispatcher();
            listeners.put(property, dispatcher);
        }
        dispatcher.addListener(listener);
    }

    protected final void removeValueListener(final Object property, final ValueListener2 listener) {
        final ValueChangeDispatcher dispatcher = listeners == null ? null : (ValueChangeDispatcher) listeners.get(property);
        if (dispatcher != null) {
            dispatcher.removeListener(listener);
        }
    }

    /**
     * Tells the property's listeners of a change, with the reference (this node, property).
     */
    protected final void fireValueChanged(final Object property, final Object newValue, final Object oldValue) {
        final ValueChangeDispatcher dispatcher = listeners == null ? null : (ValueChangeDispatcher) listeners.get(property);
        if (dispatcher != null) {
            dispatcher.fireValueChanged(new PropertyRef(this, property), newValue, oldValue);
        }
    }

    // ---- members by name and id (model paths) ----

    /**
     * The node's type: its type descriptor.
     */
    public NodeType getNodeType() {
        return getContextSource();
    }

    @Override
    public Object getKind() {
        return getNodeType();
    }

    /**
     * Whether the node's type is the given type or a sub type of it.
     */
    public boolean isInstanceOf(final ContextSource type) {
        for (ContextSource t = getContextSource(); t != null; t = t.getSuperType()) {
            if (t == type) {
                return true;
            }
        }
        return false;
    }

    /**
     * The member with the name, or null when the node's type has none.
     */
    public MemberToken getMemberByName(final String name) {
        return memberToken(getContextSource().findMemberByName(name));
    }

    /**
     * The member with the id, or null when the node's type has none.
     */
    public MemberToken getMemberById(final int id) {
        return memberToken(getContextSource().findMemberById(id));
    }

    private MemberToken memberToken(final MemberDefinition member) {
        if (member == null) {
            return null;
        }
        final Object value = member.getValue(this);
        if (value instanceof List) {
            return new ArrayToken(this, member, (List) value);
        }
        if (value instanceof Boolean || value instanceof Number) {
            return new MemberToken(this, member);
        }
        return new ObjectToken(this, member, value);
    }

    /**
     * The node that holds this one. Unlike getOwner, which subclasses may override to mean another
     * node, this is always the holding node.
     */
    public CoreNode getParent() {
        return owner;
    }

    /**
     * The nearest node above this one that is of the given class, or null.
     */
    public <T> T getAncestor(final Class<T> type) {
        CoreNode node = owner;
        while (node != null && !type.isInstance(node)) {
            node = node.owner;
        }
        return type.cast(node);
    }

    // ---- class definition (localisation) ----

    /**
     * The node's class: its type descriptor.
     */
    public unnamed.ClassDefinition getClassDefinition() {
        return getContextSource();
    }

    // ---- undo ----

    /**
     * Puts back a value that recordChange recorded for the property, as undo does. The default
     * writes it through the property's descriptor, or into the property's field (see field).
     */
    public void restoreValue(final Object property, final Object value) {
        try {
            if (property instanceof MemberDefinition) {
                try {
                    ((MemberDefinition) property).setValue(this, value);
                    return;
                } catch (final IllegalArgumentException e) {
                    // The descriptor's type does not serve it by id.
                }
            }
            field(property).set(this, value);
        } catch (final IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The value of the property on this node, as recordChange keeps it for restoreValue: read
     * through the property's descriptor, or from the property's field (see field).
     */
    public Object currentValue(final Object property) {
        try {
            if (property instanceof MemberDefinition) {
                try {
                    return ((MemberDefinition) property).getValue(this);
                } catch (final IllegalArgumentException e) {
                    // The descriptor's type does not serve it by id.
                }
            }
            return field(property).get(this);
        } catch (final IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The field of this node that holds a property which is a plain key or whose type does not
     * serve it by id: the field named by the property in camel case ("buffer_size" is bufferSize).
     */
    protected final Field field(final Object property) {
        final String name = camelCase(property.toString(), "");
        for (Class c = getClass(); c != CoreNode.class; c = c.getSuperclass()) {
            for (final Field field : c.getDeclaredFields()) {
                if (field.getName().equals(name) && !Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        throw new IllegalArgumentException("No property " + property + " on " + getClass().getName());
    }

    /**
     * The words of a property name ("buffer_size") in camel case after the prefix: bufferSize, or
     * changeBufferSize after "change".
     */
    protected static String camelCase(final String name, final String prefix) {
        String result = prefix;
        for (final String word : name.split("_")) {
            result += result.isEmpty() ? word : Character.toUpperCase(word.charAt(0)) + word.substring(1);
        }
        return result;
    }

    // ---- the same operations under the names the preference part calls ----

    // The access check.

    public boolean isAccessible() {
        return isAccessAllowed();
    }

    public boolean hasAccess() {
        return isAccessAllowed();
    }

    public boolean canAccess() {
        return isAccessAllowed();
    }

    public boolean isWriteAllowed() {
        return isAccessAllowed();
    }

    public boolean isUpdateThread() {
        return isAccessAllowed();
    }

    public boolean isAlive() {
        return isAccessAllowed();
    }

    // The disposed state.

    public boolean isReadOnly() {
        return isDisposed();
    }

    public boolean isSealed() {
        return isDisposed();
    }

    public boolean isFrozen() {
        return isDisposed();
    }

    public boolean isCleanup() {
        return isDisposed();
    }

    public boolean isNotifying() {
        return isDisposed();
    }

    public boolean isDestroyed() {
        return isDisposed();
    }

    // The dispose hook: dispose runs onRemoved, which falls through the other names, so an
    // override under any of them runs once.

    public void onRemoved() {
        destroy();
    }

    public void destroy() {
        onDestroy();
    }

    public void onDestroy() {
        releaseListeners();
    }

    public void releaseListeners() {
        listeners = null;
    }

    // Creation: a factory fills a new node in, then completes it, which gives it its id.

    private static final java.util.concurrent.atomic.AtomicInteger NEXT_ID = new java.util.concurrent.atomic.AtomicInteger();

    private int id;

    /**
     * Gives the node its id; from then on it counts as created.
     */
    protected void completeCreation() {
        if (id == 0) {
            id = NEXT_ID.incrementAndGet();
        }
    }

    public boolean isCreated() {
        return id != 0;
    }

    /**
     * The node's id, given when its creation completed; 0 before. (Some nodes' getId gives it.)
     */
    public int getNodeId() {
        return id;
    }

    protected void setUp() {
        completeCreation();
    }

    protected void finishInitialization() {
        completeCreation();
    }

    protected void completeInitialization() {
        completeCreation();
    }

    protected void completeInit() {
        completeCreation();
    }

    protected void finishConstruction() {
        completeCreation();
    }

    protected void finishCreation() {
        completeCreation();
    }

    public boolean isInitialized() {
        return isCreated();
    }

    public boolean isInitDone() {
        return isCreated();
    }

    public boolean isConstructed() {
        return isCreated();
    }

    // The owner link on the child's side.

    public void setOwner(final ValueSink property, final ModelContainer newOwner) {
        setOwner(property, (CoreNode) newOwner);
    }

    public void setParent(final ValueSink property, final CoreNode newOwner) {
        setOwner(property, newOwner);
    }

    public void setContainer(final ValueSink property, final CoreNode newOwner) {
        setOwner(property, newOwner);
    }

    public void setOwnerNode(final ValueSink property, final CoreNode newOwner) {
        setOwner(property, newOwner);
    }

    public void attachTo(final ValueSink property, final CoreNode newOwner) {
        setOwner(property, newOwner);
    }

    public void detachFrom(final ValueSink property, final CoreNode newOwner) {
        setOwner(property, newOwner);
    }

    public CoreNode getContainer() {
        return getOwner();
    }

    // Adopting a child: it becomes this node's child under the property it is already linked
    // with.

    protected void adoptChild(final CoreNode child) {
        if (child != null) {
            adoptChild(child.getOwnerProperty(), child);
        }
    }

    protected void registerChild(final CoreNode child) {
        adoptChild(child);
    }

    protected void childAdded(final CoreNode child) {
        adoptChild(child);
    }

    protected void onChildAdded(final CoreNode child) {
        adoptChild(child);
    }

    protected void notifyAttached(final CoreNode child) {
        adoptChild(child);
    }

    protected void notifyChildAdded(final CoreNode child) {
        adoptChild(child);
    }

    protected void afterInsert(final CoreNode child) {
        adoptChild(child);
    }

    protected void retainTarget(final CoreNode child) {
        adoptChild(child);
    }

    protected void attachChild(final CoreNode child) {
        adoptChild(child);
    }

    // Recording a change before it is made: these callers hand the value being set.

    protected static void recordPropertyChange(final Object property, final CoreNode node, final Object value) {
        recordChange(property, node, value);
    }

    protected static void recordValueChange(final Object property, final CoreNode node, final Object value) {
        recordChange(property, node, value);
    }

    protected static void recordStringChange(final Object property, final CoreNode node, final Object value) {
        recordChange(property, node, value);
    }

    protected static void recordBooleanChange(final Object property, final CoreNode node, final Object value) {
        recordChange(property, node, value);
    }

    protected static void recordIntChange(final Object property, final CoreNode node, final Object value) {
        recordChange(property, node, value);
    }

    protected static void recordFlagChange(final Object property, final CoreNode node, final Object value) {
        recordChange(property, node, value);
    }

    protected static void notifyChange(final Object property, final CoreNode node, final Object value) {
        recordChange(property, node, value);
    }

    protected static void notifyFlagSet(final Object property, final CoreNode node, final Object value) {
        recordChange(property, node, value);
    }

    protected static void beforeValueChange(final Object property, final CoreNode node, final Object value) {
        recordChange(property, node, value);
    }

    protected static void beforeStringChange(final Object property, final CoreNode node, final Object value) {
        recordChange(property, node, value);
    }

    protected static void beforeBooleanChange(final Object property, final CoreNode node, final Object value) {
        recordChange(property, node, value);
    }

    protected static void beforeChange(final Object property, final CoreNode node, final Object value) {
        recordChange(property, node, value);
    }

    protected static void willChange(final Object property, final CoreNode node, final Object value) {
        recordChange(property, node, value);
    }

    protected static void willChangeValue(final Object property, final CoreNode node, final Object value) {
        recordChange(property, node, value);
    }

    protected static void publishChange(final Object property, final CoreNode node, final Object value) {
        recordChange(property, node, value);
    }

    protected static void firePropertyChange(final Object property, final CoreNode node, final Object value) {
        recordChange(property, node, value);
    }

    // An event is recorded like a change of its property.

    protected static void recordEvent(final Object property, final CoreNode node, final Object event) {
        recordChange(property, node, event);
    }

    protected static void firePropertyEvent(final Object property, final CoreNode node, final Object event) {
        recordChange(property, node, event);
    }

    protected static void queueEvent(final Object property, final CoreNode node, final Object event) {
        recordChange(property, node, event);
    }

    // A reference changes: the flag tells whether the property owns the node it refers to.

    protected static void recordChange(final Object property, final CoreNode node, final Object value, final boolean owning) {
        recordChange(property, node, value);
    }

    protected static void notifySet(final Object property, final CoreNode node, final Object value, final boolean owning) {
        recordChange(property, node, value);
    }

    protected static void recordReferenceChange(final Object property, final CoreNode node, final Object value, final boolean owning) {
        recordChange(property, node, value);
    }

    protected static void recordLinkChange(final Object property, final CoreNode node, final Object value, final boolean owning) {
        recordChange(property, node, value);
    }

    protected static void recordObjectChange(final Object property, final CoreNode node, final Object value, final boolean owning) {
        recordChange(property, node, value);
    }

    protected static void beforeValueChange(final Object property, final CoreNode node, final Object value, final boolean owning) {
        recordChange(property, node, value);
    }

    protected static void notifyBeforeChildChange(final Object property, final CoreNode node, final Object value, final boolean owning) {
        recordChange(property, node, value);
    }

    // List edits, recorded before the list changes.

    private static void recordListEdit(final Object property, final CoreNode node, final String edit, final Object item, final int index) {
        final List changes = (List) recording.get();
        if (changes != null) {
            changes.add(new Object[] { property, node, edit, item, index });
        }
    }

    protected static void recordInsert(final Object property, final CoreNode node, final Object item, final int index) {
        recordListEdit(property, node, "insert", item, index);
    }

    protected static void recordRemove(final Object property, final CoreNode node, final Object item, final int index, final boolean delete) {
        recordListEdit(property, node, "remove", item, index);
    }

    protected static void recordClear(final Object property, final CoreNode node) {
        recordListEdit(property, node, "clear", null, -1);
    }

    protected static void notifyInsert(final Object property, final CoreNode node, final Object item, final int index) {
        recordInsert(property, node, item, index);
    }

    protected static void notifyAdd(final Object property, final CoreNode node, final Object item, final int index) {
        recordInsert(property, node, item, index);
    }

    protected static void notifyBeforeInsert(final Object property, final CoreNode node, final Object item, final int index) {
        recordInsert(property, node, item, index);
    }

    protected static void willInsert(final Object property, final CoreNode node, final Object item, final int index) {
        recordInsert(property, node, item, index);
    }

    protected static void beforeItemInsert(final Object property, final CoreNode node, final Object item, final int index) {
        recordInsert(property, node, item, index);
    }

    protected static void beforeInsert(final Object property, final CoreNode node, final Object item, final int index) {
        recordInsert(property, node, item, index);
    }

    protected static void recordChildInsert(final Object property, final CoreNode node, final Object item, final int index) {
        recordInsert(property, node, item, index);
    }

    protected static void notifyRemove(final Object property, final CoreNode node, final Object item, final int index, final boolean delete) {
        recordRemove(property, node, item, index, delete);
    }

    protected static void notifyBeforeRemove(final Object property, final CoreNode node, final Object item, final int index, final boolean delete) {
        recordRemove(property, node, item, index, delete);
    }

    protected static void willRemove(final Object property, final CoreNode node, final Object item, final int index, final boolean delete) {
        recordRemove(property, node, item, index, delete);
    }

    protected static void beforeItemRemove(final Object property, final CoreNode node, final Object item, final int index, final boolean delete) {
        recordRemove(property, node, item, index, delete);
    }

    protected static void beforeRemove(final Object property, final CoreNode node, final Object item, final int index, final boolean delete) {
        recordRemove(property, node, item, index, delete);
    }

    protected static void recordChildRemove(final Object property, final CoreNode node, final Object item, final int index, final boolean delete) {
        recordRemove(property, node, item, index, delete);
    }

    protected static void notifyClear(final Object property, final CoreNode node) {
        recordClear(property, node);
    }

    protected static void notifyBeforeClear(final Object property, final CoreNode node) {
        recordClear(property, node);
    }

    protected static void willClear(final Object property, final CoreNode node) {
        recordClear(property, node);
    }

    protected static void beforeListClear(final Object property, final CoreNode node) {
        recordClear(property, node);
    }

    protected static void beforeClear(final Object property, final CoreNode node) {
        recordClear(property, node);
    }

    protected static void recordChildrenCleared(final Object property, final CoreNode node) {
        recordClear(property, node);
    }

    protected static void detachAll(final Object property, final CoreNode node) {
        recordClear(property, node);
    }

    // Lifecycle hooks the tree's nodes extend with super calls: set-up (falling through the names
    // in this order), after a copy, and when state is read.

    protected void initialize() {
        initNode();
    }

    protected void initNode() {
        initLinks();
    }

    protected void initLinks() {
        attach();
    }

    protected void attach() {
    }

    public void rebuildController(final CoreNode original) {
    }

    /**
     * Restores the node's state from a reader; a node that stores more reads it here.
     */
    public void read(final com.drarovan.ramona.serial.ObjectReader reader)
            throws com.drarovan.base.serial.InvalidDocumentException, java.io.IOException {
    }

    public void read(final com.drarovan.ramona.serial.DocumentReader reader) throws com.drarovan.base.serial.InvalidDocumentException {
        try {
            read((com.drarovan.ramona.serial.ObjectReader) reader);
        } catch (final java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    public void load(final com.drarovan.ramona.serial.DocumentReader reader) throws com.drarovan.base.serial.InvalidDocumentException {
        read(reader);
    }

    public void loadState(final com.drarovan.ramona.serial.StateReader reader) {
    }

    // The copy hook under the names the tree overrides: each is a deep copy (the tree's classes
    // narrow the type).

    public Object copy() {
        return copyCoreNode();
    }

    public Object duplicate() {
        return copyCoreNode();
    }

    public CoreNode copyNode() {
        return copyCoreNode();
    }

    public CoreNode getCopyBase() {
        return copyCoreNode();
    }

    public CoreNode getNodeCopy() {
        return copyCoreNode();
    }

    public CoreNode copyGeneric() {
        return copyCoreNode();
    }

    public CoreNode copyAsBase() {
        return copyCoreNode();
    }

    public CoreNode duplicateNode() {
        return copyCoreNode();
    }

    public CoreNode getCoreNode() {
        return copyCoreNode();
    }

    public CoreDataObject copyObject() {
        return copyCoreNode();
    }

    public CoreDataObject copyDataObject() {
        return copyCoreNode();
    }

    public CoreDataObject copyForDocument() {
        return copyCoreNode();
    }

    public CoreDataObject copyData() {
        return copyCoreNode();
    }

    public CoreDataObject getCopyRef() {
        return copyCoreNode();
    }

    public CoreDataObject copyAsSdc() {
        return copyCoreNode();
    }

    public CoreDataObject copyAsSDC() {
        return copyCoreNode();
    }

    public CoreDataObject copyAsDataObject() {
        return copyCoreNode();
    }

    public CoreDataObject duplicateData() {
        return copyCoreNode();
    }

    public CoreDataObject getDataObject() {
        return copyCoreNode();
    }

    public CoreDataObject asDataObject() {
        return copyCoreNode();
    }

    public DOM copyDom() {
        return copyCoreNode();
    }

    public NodeValues copyValues() {
        return copyCoreNode();
    }

    public NodeCopy createCopy() {
        return copyCoreNode();
    }

    public ModelContainer copyAsNode() {
        return copyCoreNode();
    }

    // The type descriptor hook under the names the tree overrides. getContextRef falls through
    // them in this order, so an override under any name gives the node its type.

    public SettingType getSettingType() {
        return (SettingType) getPropertyType();
    }

    public ContextRef getPropertyType() {
        return (PropertyType) getCoreType();
    }

    public CoreType getCoreType() {
        return (CoreType) getValueType();
    }

    public ValueType getValueType() {
        return getEventSpace();
    }

    public ContextSource getEventSpace() {
        return (ContextSource) getActiveEventSpace();
    }

    public ContextRef getActiveEventSpace() {
        return getFactory();
    }

    public ContextSource getFactory() {
        return (ContextSource) getValueTypeOf();
    }

    public ContextRef getValueTypeOf() {
        return typeKey();
    }

    public ContextSource typeKey() {
        return (ContextSource) typeRef();
    }

    public ContextRef typeRef() {
        return idScopeBase();
    }

    public ContextSource idScopeBase() {
        return (ContextSource) idScopeOther();
    }

    public ContextRef idScopeOther() {
        return getParamsHost();
    }

    public ContextSource getParamsHost() {
        return getTypeInfo();
    }

    public ContextSource getTypeInfo() {
        return (ContextSource) getTypeDescriptor();
    }

    public ContextRef getTypeDescriptor() {
        return getMeta();
    }

    public ContextRef getMeta() {
        return getRegistryContext();
    }

    public ContextSource getRegistryContext() {
        return (ContextSource) getRegistry();
    }

    public ContextRef getRegistry() {
        return getEnvironment();
    }

    public Environment getEnvironment() {
        return (Environment) getContextDescriptor();
    }

    public ContextDescriptor getContextDescriptor() {
        return null;
    }

    // Recording a change of a device setting's value or an event it sends.

    protected static void recordString(final Object property, final CoreNode node, final Object value) {
        recordChange(property, node, value);
    }

    protected static void recordBoolean(final Object property, final CoreNode node, final Object value) {
        recordChange(property, node, value);
    }

    protected static void recordDouble(final Object property, final CoreNode node, final Object value) {
        recordChange(property, node, value);
    }

    protected static void recordInt(final Object property, final CoreNode node, final Object value) {
        recordChange(property, node, value);
    }

    protected static void recordChangeEvent(final Object property, final CoreNode node, final Object event) {
        recordChange(property, node, event);
    }

    protected static void recordStateEvent(final Object property, final CoreNode node, final Object event) {
        recordChange(property, node, event);
    }

    protected static void recordConfigEvent(final Object property, final CoreNode node, final Object event) {
        recordChange(property, node, event);
    }

    protected static void notifyBeforeValueChange(final Object property, final CoreNode node, final Object value) {
        recordChange(property, node, value);
    }

    // The holding node under the name the settings call.

    public CoreNode getParentNode() {
        return getParent();
    }

    // ---- lists of children put back by undo ----

    /**
     * For restoreValue of a list of children: releases the children of current the restored list
     * lacks, adopts those it adds, and returns a copy of it to hold.
     */
    protected final List restoreChildren(final List current, final List restored) {
        for (final Object child : current) {
            if (!restored.contains(child)) {
                releaseChild((CoreNode) child);
            }
        }
        for (final Object child : restored) {
            if (!current.contains(child)) {
                adoptChild(null, (CoreNode) child);
            }
        }
        return new java.util.ArrayList(restored);
    }

    // ---- creation under the names the export defaults use ----

    protected void update() {
        completeCreation();
    }

    public boolean getStatus() {
        return isCreated();
    }
}
