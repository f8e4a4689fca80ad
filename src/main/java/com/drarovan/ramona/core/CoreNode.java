package com.drarovan.ramona.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ContextRef;
import unnamed.DebugAssert;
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
public abstract class CoreNode implements CoreObject, CoreValue {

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
    }

    public boolean isDisposed() {
        return disposed;
    }

    public void dispose() {
        assert DebugAssert.check(!disposed);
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
        return null;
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
     * The changes recorded since beginRecording, oldest first, each as {property, node, old
     * value}; recording stops.
     */
    public static List endRecording() {
        final List changes = (List) recording.get();
        recording.remove();
        return changes;
    }

    /**
     * Records that the property of the node held oldValue before a change, when a recording is
     * open on this thread.
     */
    protected static void recordChange(final Object property, final CoreNode node, final Object oldValue) {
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
     * writes it through the property's descriptor.
     */
    public void restoreValue(final Object property, final Object value) {
        ((MemberDefinition) property).setValue(this, value);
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
}
