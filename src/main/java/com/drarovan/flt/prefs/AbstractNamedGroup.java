/*
 * Base for a named group node in the core node tree. It holds an ordered item list fixed at setup
 * and an ordered child list that can change. Inserting, removing or clearing children records the
 * change through the inherited record methods, updates each child's parent link and notifies any
 * list-change listeners registered for this node. Listeners live in one static map shared by every
 * instance of this class and keyed by node. A node has an entry only while it has listeners, and
 * dispose drops it. Readers and mutators assert that they run on the update thread.
 */
package com.drarovan.flt.prefs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import unnamed.GroupItem;
import unnamed.ContextSource;
import unnamed.ValueSink;
import unnamed.ContextRef;
import unnamed.GroupChild;
import unnamed.ListChangeDispatcher;
import unnamed.NamedGroupNode;
import unnamed.ListChangeListener;

public abstract class AbstractNamedGroup extends com.drarovan.ramona.core.CoreNode implements NamedGroupNode
{
    /**
     * Starts as the empty string rather than null, so getName returns a string even before setup
     * runs.
     */
    protected String name = "";
    /**
     * Null until setup runs; the getters treat null as an empty list.
     */
    protected List items;
    /**
     * Created lazily by the first insertChild and set back to null by clearChildren, so both null
     * and an empty list mean no children.
     */
    protected List children;
    
    
    protected AbstractNamedGroup()
    {
    }
    
    
    /**
     * Must run before the items are read. It keeps its own copy of the list, so later changes to
     * the caller's list don't show here. It then sets each entry's parent to this node under the
     * type's items field. Every element must be an ItemEntry, or the cast throws
     * ClassCastException.
     */
    protected final void setup(final String name,
                               final List items)
    {
        this.name = name;
        this.items = new ArrayList(items);
        
        for(Iterator i = items.iterator(); i.hasNext(); )
        {
            final ItemEntry item = (ItemEntry)i.next();
            item.setParent(getType().getItemsField(), this);
        }
    }
    
    
    @Override
    public void dispose()
    {
        // Removes this node's dispatcher from the shared static map, so the map stops holding a
        // strong reference to a disposed node.
        assert Check.that(isSealed() == false);

        if(listeners != null)
            listeners.remove(this);

        super.dispose();
    }
    
    
    /**
     * Throws ClassCastException unless this object is a NamedGroupCopy. copyNode, copyDataObject
     * and clone all route through here, so copying is decided in one place.
     */
    public NamedGroupCopy createCopy()
    {
        return (NamedGroupCopy)new com.drarovan.ramona.core.NodeCopier().copy((NamedGroupCopy)(this));
    }
    
    
    public GroupType getType()
    {
        return GroupType.INSTANCE;
    }


    public String getName()
    {
        return name;
    }

    
    /**
     * Returns a read-only view of the live list, not a snapshot, so later changes show through it.
     */
    public List getItems()
    {
        assert Check.that(isUpdateThread());

        if(items == null)
            return Collections.EMPTY_LIST;
        else
            return Collections.unmodifiableList(items);
    }
    
    
    public int getItemCount()
    {
        assert Check.that(isUpdateThread());

        if(items == null)
            return 0;
        else
            return items.size();
    }


    /**
     * Bounds are only asserted. With assertions off, a bad index surfaces as the list's
     * IndexOutOfBoundsException, or as a NullPointerException before setup.
     */
    public ItemEntry getItem(final int index)
    {
        assert Check.that(index >= 0);
        assert Check.that(index < getItemCount());
        assert Check.that(isUpdateThread());

        return (ItemEntry)items.get(index);
    }


    public int indexOfItem(final GroupItem item)
    {
        assert Check.that(item != null);
        assert Check.that(item instanceof ItemEntry);
        assert Check.that(isUpdateThread());

        if(items == null)
            return -1;
        else
            return items.indexOf(item);
    }
    
    
    public List getChildren()
    {
        assert Check.that(isUpdateThread());

        if(children == null)
            return Collections.EMPTY_LIST;
        else
            return Collections.unmodifiableList(children);
    }


    /**
     * Builds a new reference to this node's children field on each call. addListener and
     * removeListener pass it to the dispatcher, and the fire calls build an equal reference
     * inline.
     */
    public com.drarovan.ramona.core.CoreContainerItem getRef()
    {
        assert Check.that(isUpdateThread());

        return new com.drarovan.ramona.core.CoreContainerItem(this, getType().getChildrenField());
    }
    
    
    public int getChildCount()
    {
        assert Check.that(isUpdateThread());

        if(children == null)
            return 0;
        else
            return children.size();
    }


    public ChildNode getChild(final int index)
    {
        assert Check.that(index >= 0);
        assert Check.that(index < getChildCount());
        assert Check.that(isUpdateThread());

        return (ChildNode)children.get(index);
    }


    public int indexOfChild(final GroupChild child)
    {
        assert Check.that(child != null);
        assert Check.that(child instanceof ChildNode);
        assert Check.that(isUpdateThread());

        if(children == null)
            return -1;
        else
            return children.indexOf(child);
    }
    
    
    public void addChildAt(final ChildNode child, final int index)
    {
        assert Check.that(isUpdateThread());
        insertChild(child, index);
    }
    
    
    /**
     * Appends by inserting at the current count. For example, with three children the new child
     * goes to index 3 and listeners get an add of one item at 3.
     */
    public final void addChild(final ChildNode child)
    {
        assert Check.that(isUpdateThread());
        addChildAt(child, getChildCount());
    }
    

    public void removeChild(final ChildNode child, final boolean undo)
    {
        assert Check.that(isUpdateThread());
        removeChildAt(child, children.indexOf(child), undo);
    }

        
    /**
     * Order matters here. The change is recorded before the list is touched, the child's parent is
     * set only after the child is in the list, and listeners hear of the add last, so they see the
     * finished state.
     */
    public void insertChild(final ChildNode child,
                            final int index)
    {
        if(child == null)
            throw new IllegalArgumentException();

        assert Check.that(children == null || children.contains(child) == false);
        assert Check.that(child.getParent() == null);
        assert Check.that(index >= 0 && index <= getChildCount());
        assert Check.that(isUpdateThread());
        
        if(children == null)
            children = new ArrayList();
            
        recordChildInsert(getType().getChildrenField(), this, child, index);
        children.add(index, child);
        child.setParent(getType().getChildrenField(), this);
        notifyChildAdded(child);

        // The map is null if no listener was ever added, and a node without listeners has no entry
        // in it.
        if(listeners != null)
        {
            final ListChangeDispatcher listenerSet = (ListChangeDispatcher)listeners.get(this);

            if(listenerSet != null)
                listenerSet.fireItemsAdded(new com.drarovan.ramona.core.CoreContainerItem(this, getType().getChildrenField()), index, 1);
        }
    }


    /**
     * The caller passes both the child and its current index; removeChild finds the index with
     * indexOf.
     */
    protected void removeChildAt(final ChildNode child,
                                 final int index,
                                 final boolean undo)
    {
        assert Check.that(child != null);
        assert Check.that(children != null);
        assert Check.that(children.contains(child));
        assert Check.that(child.getParent() == this);
        assert Check.that(index >= 0
                && index < children.size());
        assert Check.that(children.get(index).equals(child));
        assert Check.that(isUpdateThread());

        recordChildRemove(getType().getChildrenField(), this, child, index, undo);

        // Listeners are told before the list changes, so during the callback the child is still
        // present at index.
        if(listeners != null)
        {
            final ListChangeDispatcher listenerSet = (ListChangeDispatcher)listeners.get(this);

            if(listenerSet != null)
                listenerSet.fireItemsRemoved(new com.drarovan.ramona.core.CoreContainerItem(this, getType().getChildrenField()), index, 1);
        }

        // The parent is cleared last, so the child stays fully linked while the removal is
        // recorded and announced.
        children.remove(index);
        child.setParent((ValueSink)null, (com.drarovan.ramona.core.CoreNode)null);
    }

    
    protected void clearChildren()
    {
        assert Check.that(isUpdateThread());

        // Does nothing when there are no children, so no empty change is recorded or fired.
        if(children != null && children.isEmpty() == false)
        {
            recordChildrenCleared(getType().getChildrenField(), this);

            if(listeners != null)
            {
                final ListChangeDispatcher listenerSet = (ListChangeDispatcher)listeners.get(this);

                // One event covers the whole range. For example, with three children listeners get
                // a removal of three items starting at 0.
                if(listenerSet != null)
                    listenerSet.fireItemsRemoved(new com.drarovan.ramona.core.CoreContainerItem(this, getType().getChildrenField()), 0, children.size());
            }

            for(Iterator i = children.iterator(); i.hasNext(); )
                ((ChildNode)i.next()).setParent((ValueSink)null, (com.drarovan.ramona.core.CoreNode)null);
                
            // The list is dropped rather than emptied, which returns the node to its no-children
            // state; insertChild creates a new list when needed.
            children = null;
        }
    }
    
    
    /**
     * Static, so one map serves every instance. Entries are keyed by the node itself and created
     * on the first addListener.
     */
    private static HashMap listeners = null;

    
    /**
     * Creates the map and this node's dispatcher on first use, then registers the listener against
     * the node's children reference.
     */
    public void addListener(final ListChangeListener listener)
    {
        assert Check.that(listener != null);
        assert Check.that(isUpdateThread());
        assert Check.that(isSealed() == false);

        if(listeners == null)
            listeners = new HashMap();
        
        ListChangeDispatcher listenerSet = (ListChangeDispatcher)listeners.get(this);
        
        if(listenerSet == null)
        {
            listenerSet = new ListChangeDispatcher();
            listeners.put(this, listenerSet);
        }

        listenerSet.addListener(getRef(), listener);
    }
    
    
    public void removeListener(final ListChangeListener listener)
    {
        assert Check.that(listener != null);
        assert Check.that(isUpdateThread());
        assert Check.that(listeners != null);
    
        if(listeners != null)
        {
            final ListChangeDispatcher listenerSet = (ListChangeDispatcher)listeners.get(this);
            
            if(listenerSet != null)
            {
                listenerSet.removeListener(getRef(), listener);

                // Removes the node's entry once its last listener goes, so the map only holds
                // nodes that still have listeners.
                if(listenerSet.isEmpty())
                    listeners.remove(this);
            }
        }
    }

    
    @Override
    public com.drarovan.ramona.core.CoreNode copyNode()
    {
        return createCopy();
    }

    
    /**
     * The group's type serves as both its context source and its context reference.
     */
    @Override
    public ContextSource getContextSource()
    {
        return getType();
    }

    
    @Override
    public com.drarovan.ramona.core.CoreDataObject copyDataObject()
    {
        return createCopy();
    }

    
    @Override
    public ContextRef getContextRef()
    {
        return getType();
    }

    
    @Override
    public Object clone()
    {
        return createCopy();
    }
}
