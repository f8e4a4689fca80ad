/*
 * Base node holding an ordered list of BookmarkItem children and two boolean fields, value and
 * active, each with change notification. Inserting and removing children calls the inherited
 * before/after hooks, links or unlinks the child's parent, and fires inserted or removed events.
 * Setters do nothing for an unchanged value; otherwise they call beforeChange, store the value,
 * run an overridable hook, then notify. Listeners live in three static maps shared by all
 * instances and keyed by the node itself. The maps are created on the first registration, lose a
 * node's entry when its last listener goes, and are purged on dispose.
 */
package com.drarovan.flt.prefs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import unnamed.ChildItem;
import unnamed.ContextSource;
import unnamed.ValueSink;
import unnamed.ContextRef;
import unnamed.ChildListenerList;
import unnamed.ValueChangeDispatcher;
import unnamed.ItemContainer;
import unnamed.ValueChangeListener;
import unnamed.ChildListener;

/**
 * Base class for boolean-valued preferences. Holds a list of child items, a boolean value and an active flag.
 * Listeners are kept in static maps keyed by the instance.
 */
public abstract class PreferenceValue extends com.drarovan.ramona.core.CoreNode implements ItemContainer {

    /**
     * Stays null until the first insert and is set back to null by clearChildren, so every reader
     * treats null as empty.
     */
    protected List children;

    protected boolean value = false;
    protected boolean active = false;

    /**
     * Shared by every instance; maps each node to its ChildListenerList.
     */
    private static HashMap changeListeners;

    /**
     * Same scheme as changeListeners, mapping each node to the ValueChangeDispatcher for its value
     * field; activeListeners below does the same for the active field.
     */
    private static HashMap valueListeners;

    private static HashMap activeListeners;

    protected PreferenceValue() {
    }

    protected final void initialize() {
    }

    /**
     * @see #changeListeners
     */
    @Override
    public void dispose() {
        // Dropping this node's entries from the three static maps before the superclass dispose
        // keeps those maps from holding the node and its listeners after disposal.
        assert LIB.readCodeGenFlag(!isDisposed());
        if (changeListeners != null) {
            changeListeners.remove(this);
        }
        if (valueListeners != null) {
            valueListeners.remove(this);
        }
        if (activeListeners != null) {
            activeListeners.remove(this);
        }
        super.dispose();
    }

    /**
     * Copies through NodeCopier; clone, copyNode and copyAsSdc all return this copy.
     */
    public DataNode duplicate() {
        final com.drarovan.ramona.core.NodeCopier lCopy = new com.drarovan.ramona.core.NodeCopier();
        return (DataNode) lCopy.copy((DataNode) this);
    }

    /**
     * Singleton kind whose childrenField, valueField and activeField identify which field a hook
     * call, handle or event refers to.
     */
    public PreferenceValueKind getKind() {
        return PreferenceValueKind.INSTANCE;
    }

    /**
     * Returns an unmodifiable view of the child items of this container, or an empty list if there are none.
     *
     * @see #children
     */
    public List getChildren() {
        assert LIB.readCodeGenFlag(isAccessible());
        // Gives an empty list when children is null and a read-only view otherwise, so callers
        // must change the list through insertChild, removeChild and the like.
        return children == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(children);
    }

    /**
     * Returns a reference to the child list of this container.
     *
     * @see #children
     */
    public com.drarovan.ramona.core.CoreContainerItem getAddress() {
        assert LIB.readCodeGenFlag(isAccessible());
        // Builds a new CoreContainerItem on each call, pairing this node with the children field;
        // this is the address handed to child listeners.
        return new com.drarovan.ramona.core.CoreContainerItem(this, getKind().childrenField());
    }

    /**
     * Returns the number of child items of this container.
     *
     * @see #children
     */
    public int getChildCount() {
        assert LIB.readCodeGenFlag(isAccessible());
        return children == null ? 0 : children.size();
    }

    /**
     * Returns the item with given index.
     *
     * @see #children
     */
    public BookmarkItem getChild(final int aIndex) {
        assert LIB.readCodeGenFlag(!(aIndex < 0));
        assert LIB.readCodeGenFlag(!(aIndex >= getChildCount()));
        assert LIB.readCodeGenFlag(isAccessible());
        // children is non-null here because the index assertions require at least one child.
        return (BookmarkItem) children.get(aIndex);
    }

    /**
     * Returns the index of given sub item or -1 if sub is not contained in this container.
     *
     * @see #children
     */
    public int indexOf(final ChildItem aSub1) {
        assert LIB.readCodeGenFlag(aSub1 != null);
        assert LIB.readCodeGenFlag(aSub1 instanceof BookmarkItem);
        assert LIB.readCodeGenFlag(isAccessible());
        // Returns -1 both when the child list is null and when the item is absent.
        return children == null ? -1 : children.indexOf(aSub1);
    }

    /**
     * @see #children
     */
    public void insertChild(final BookmarkItem aChild, final int aIndex) {
        assert LIB.readCodeGenFlag(isAccessible());
        attachChild(aChild, aIndex);
    }

    /**
     * @see #children
     */
    public final void addChild(final BookmarkItem aChild) {
        assert LIB.readCodeGenFlag(isAccessible());
        // Appends at the end: with three children the index is 3, which attachChild accepts
        // because its range includes the count.
        insertChild(aChild, getChildCount());
    }

    /**
     * @see #children
     */
    public void removeChild(final BookmarkItem aChild, final boolean aReuse) {
        assert LIB.readCodeGenFlag(isAccessible());
        // An absent child gives index -1, which the assertions in removeChildAt reject when
        // assertions are enabled.
        removeChildAt(aChild, children.indexOf(aChild), aReuse);
    }

    /**
     * @see #children
     */
    public void attachChild(final BookmarkItem aChild, final int aIndex) {
        // This null check throws whether or not assertions are enabled, unlike the checks below.
        if (aChild == null) {
            throw new IllegalArgumentException();
        }
        assert LIB.readCodeGenFlag(!(children != null && children.contains(aChild)));
        assert LIB.readCodeGenFlag(!(aChild.getParent() != null));
        assert LIB.readCodeGenFlag(!(aIndex < 0 || aIndex > getChildCount()));
        assert LIB.readCodeGenFlag(isAccessible());
        if (children == null) {
            children = new ArrayList();
        }
        // Order is beforeInsert hook, list insert, parent link, afterInsert hook, then an event
        // for one item inserted at aIndex. Listeners therefore see the child already in place and
        // linked.
        beforeInsert(getKind().childrenField(), this, aChild, aIndex);
        children.add(aIndex, aChild);
        aChild.setParent(getKind().childrenField(), this);
        afterInsert(aChild);
        if (changeListeners != null) {
            final ChildListenerList li = (ChildListenerList) changeListeners.get(this);
            if (li != null) {
                li.fireInserted(new com.drarovan.ramona.core.CoreContainerItem(this, getKind().childrenField()), aIndex, 1);
            }
        }
    }

    /**
     * @see #children
     */
    protected void removeChildAt(final BookmarkItem child, final int index, final boolean reuse) {
        assert LIB.readCodeGenFlag(!(child == null));
        assert LIB.readCodeGenFlag(!(children == null));
        assert LIB.readCodeGenFlag(!(!children.contains(child)));
        assert LIB.readCodeGenFlag(!(child.getParent() != this));
        assert LIB.readCodeGenFlag(!(index < 0 || index >= children.size()));
        assert LIB.readCodeGenFlag(!(!((BookmarkItem) children.get(index)).equals(child)));
        assert LIB.readCodeGenFlag(isAccessible());
        // The hook and the removal event run while the child is still in the list and still has
        // this parent; only then is it removed and unlinked.
        beforeRemove(getKind().childrenField(), this, child, index, reuse);
        if (changeListeners != null) {
            final ChildListenerList li = (ChildListenerList) changeListeners.get(this);
            if (li != null) {
                li.fireRemoved(new com.drarovan.ramona.core.CoreContainerItem(this, getKind().childrenField()), index, 1);
            }
        }
        children.remove(index);
        child.setParent((ValueSink) null, (com.drarovan.ramona.core.CoreNode) null);
    }

    /**
     * @see #children
     */
    protected void clearChildren() {
        assert LIB.readCodeGenFlag(isAccessible());
        // Nothing happens for a null or empty list, so no hook or event fires.
        if (children == null || children.isEmpty()) {
            return;
        }
        // One beforeClear hook and one removed event covering the whole range replace per-child
        // calls; for example, four children give fireRemoved(address, 0, 4).
        beforeClear(getKind().childrenField(), this);
        if (changeListeners != null) {
            final ChildListenerList li = (ChildListenerList) changeListeners.get(this);
            if (li != null) {
                li.fireRemoved(new com.drarovan.ramona.core.CoreContainerItem(this, getKind().childrenField()), 0, children.size());
            }
        }
        // Children are unlinked after the event, and the list is then dropped to null rather than
        // emptied.
        for (final BookmarkItem s : (List<BookmarkItem>) children) {
            s.setParent((ValueSink) null, (com.drarovan.ramona.core.CoreNode) null);
        }
        children = null;
    }

    //--------------------------------------------------------------------------------------
    // @section Change Listeners

    /**
     * @see #changeListeners
     */
    public void addChangeListener(final ChildListener aListener) {
        assert LIB.readCodeGenFlag(aListener != null);
        assert LIB.readCodeGenFlag(isAccessible());
        assert LIB.readCodeGenFlag(!isDisposed());
        // Creates the shared map and this node's list on demand; the list receives the container
        // address along with each listener.
        if (changeListeners == null) {
            changeListeners = new HashMap();
        }
        ChildListenerList li = (ChildListenerList) changeListeners.get(this);
        if (li == null) {
            li = new ChildListenerList();
            changeListeners.put(this, li);
        }
        li.addListener(getAddress(), aListener);
    }

    /**
     * @see #changeListeners
     */
    public void removeChangeListener(final ChildListener aListener) {
        assert LIB.readCodeGenFlag(aListener != null);
        assert LIB.readCodeGenFlag(isAccessible());
        assert LIB.readCodeGenFlag(!(changeListeners == null));
        if (changeListeners != null) {
            final ChildListenerList li = (ChildListenerList) changeListeners.get(this);
            if (li != null) {
                li.removeListener(getAddress(), aListener);
                // Removing the emptied list drops this node's key, so later fires skip the lookup
                // result and the map no longer holds the node.
                if (li.isEmpty()) {
                    changeListeners.remove(this);
                }
            }
        }
    }

    //--------------------------------------------------------------------------------------
    // @section Value

    /**
     * @see #value
     */
    public com.drarovan.ramona.core.FieldHandle getValueHandle() {
        assert LIB.readCodeGenFlag(isAccessible());
        return new com.drarovan.ramona.core.FieldHandle(this, getKind().valueField());
    }

    /**
     * @see #value
     */
    public boolean getValue() {
        assert LIB.readCodeGenFlag(isAccessible());
        return value;
    }

    /**
     * @see #value
     */
    public void setValue(final boolean aValue) {
        assert isAccessible();
        setValueInternal(aValue);
    }

    /**
     * @see #value
     */
    protected void setValueInternal(final boolean aValue) {
        assert isAccessible();
        // Setting the current value does nothing. With value false, setValue(true) calls
        // beforeChange(valueField, this, true), stores true, calls onValueChanged(false), then
        // fires (handle, true, false) to this node's dispatcher if there is one.
        if (aValue != value) {
            beforeChange(getKind().valueField(), this, aValue);
            final boolean oldValue = value;
            value = aValue;
            onValueChanged(oldValue);
            if (valueListeners != null) {
                final ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) valueListeners.get(this);
                if (dispatcher != null) {
                    dispatcher.fireValueChanged(getValueHandle(), aValue, oldValue);
                }
            }
        }
    }

    /**
     * @see #value
     */
    protected void onValueChanged(final boolean oldValue) {
        // Empty hook for subclasses, called after the field holds the new value and before
        // listeners are notified.
        assert LIB.readCodeGenFlag(isAccessible());
    }

    /**
     * @see #valueListeners
     */
    public void addValueListener(final ValueChangeListener aListener) {
        assert LIB.readCodeGenFlag(aListener != null);
        assert LIB.readCodeGenFlag(isAccessible());
        assert LIB.readCodeGenFlag(!isDisposed());
        // Same lazy scheme as addChangeListener, with one dispatcher per node.
        if (valueListeners == null) {
            valueListeners = new HashMap();
        }
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) valueListeners.get(this);
        if (dispatcher == null) {
            dispatcher = new ValueChangeDispatcher();
            valueListeners.put(this, dispatcher);
        }
        dispatcher.addListener(aListener);
    }

    /**
     * @see #valueListeners
     */
    public void removeValueListener(final ValueChangeListener aListener) {
        assert LIB.readCodeGenFlag(isAccessible());
        assert LIB.readCodeGenFlag(!(valueListeners == null));
        if (valueListeners != null) {
            final ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) valueListeners.get(this);
            if (dispatcher != null) {
                dispatcher.removeListener(aListener);
                // The node's entry is removed once its dispatcher has no listeners left.
                if (dispatcher.getListenerCount() == 0) {
                    valueListeners.remove(this);
                }
            }
        }
    }

    //--------------------------------------------------------------------------------------
    // @section Active

    /**
     * @see #active
     */
    public com.drarovan.ramona.core.FieldHandle getActiveHandle() {
        assert LIB.readCodeGenFlag(isAccessible());
        return new com.drarovan.ramona.core.FieldHandle(this, getKind().activeField());
    }

    /**
     * @see #active
     */
    public boolean isActive() {
        assert LIB.readCodeGenFlag(isAccessible());
        return active;
    }

    /**
     * @see #active
     */
    public void setActive(final boolean aActive) {
        assert isAccessible();
        setActiveInternal(aActive);
    }

    /**
     * @see #active
     */
    protected void setActiveInternal(final boolean aActive) {
        assert isAccessible();
        // Same sequence as setValueInternal, using activeField, onActiveChanged and the
        // activeListeners map.
        if (aActive != active) {
            beforeChange(getKind().activeField(), this, aActive);
            final boolean oldActive = active;
            active = aActive;
            onActiveChanged(oldActive);
            if (activeListeners != null) {
                final ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) activeListeners.get(this);
                if (dispatcher != null) {
                    dispatcher.fireValueChanged(getActiveHandle(), aActive, oldActive);
                }
            }
        }
    }

    /**
     * @see #active
     */
    protected void onActiveChanged(final boolean oldActive) {
        // Hook like onValueChanged, run after active is stored and before listeners fire.
        assert LIB.readCodeGenFlag(isAccessible());
    }

    /**
     * @see #activeListeners
     */
    public void addActiveListener(final ValueChangeListener aListener) {
        assert LIB.readCodeGenFlag(aListener != null);
        assert LIB.readCodeGenFlag(isAccessible());
        assert LIB.readCodeGenFlag(!isDisposed());
        if (activeListeners == null) {
            activeListeners = new HashMap();
        }
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) activeListeners.get(this);
        if (dispatcher == null) {
            dispatcher = new ValueChangeDispatcher();
            activeListeners.put(this, dispatcher);
        }
        dispatcher.addListener(aListener);
    }

    /**
     * @see #activeListeners
     */
    public void removeActiveListener(final ValueChangeListener aListener) {
        assert LIB.readCodeGenFlag(isAccessible());
        assert LIB.readCodeGenFlag(!(activeListeners == null));
        if (activeListeners != null) {
            final ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) activeListeners.get(this);
            if (dispatcher != null) {
                dispatcher.removeListener(aListener);
                if (dispatcher.getListenerCount() == 0) {
                    activeListeners.remove(this);
                }
            }
        }
    }

    //--------------------------------------------------------------------------------------
    // @section Utilities

    @Override
    public Object clone() {
        // Returns the NodeCopier copy from duplicate rather than a field-by-field Object.clone
        // copy.
        return duplicate();
    }

    @Override
    public com.drarovan.ramona.core.CoreNode copyNode() {
        return duplicate();
    }

    @Override
    public ContextRef getTypeDescriptor() {
        // Both type accessors return the same singleton kind as getKind.
        return getKind();
    }

    @Override
    public ContextSource getTypeInfo() {
        return getKind();
    }

    @Override
    public com.drarovan.ramona.core.CoreDataObject copyAsSdc() {
        return duplicate();
    }
}
