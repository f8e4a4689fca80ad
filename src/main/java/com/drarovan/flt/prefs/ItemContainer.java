/*
 * Holds an ordered, lazily allocated list of SortedPortList children and keeps each child's parent
 * link in step with its position in that list. Insert, remove and clear each call a notifyBefore
 * hook, update the list and parent links, and tell this container's ItemObserverSet. Those sets
 * live in a static map keyed by container and shared by every instance. Value listeners are kept
 * apart, in a per-instance ChangeListenerList, and fireChange also sends each change to the type
 * info's dispatcher. The base getTypeInfo throws, so a subclass must override it before any
 * mutation, observer event or change event can run.
 */
package com.drarovan.flt.prefs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import unnamed.ChangeListenerList;
import unnamed.ChangeSource;
import unnamed.ChildItem;
import unnamed.ContextRef;
import unnamed.ContextSource;
import unnamed.ItemObserver;
import unnamed.ItemObserverSet;
import unnamed.ItemParent;
import unnamed.ObjectChangeEvent;
import unnamed.ValueListener2;
import unnamed.ValueSink;

public abstract class ItemContainer extends AbstractPrefsGroup implements ItemParent
{
    protected ItemContainer()
    {
    }

    /**
     * Returned by getDeviceRef, getTarget, getNode, getCloneBase and clone.
     */
    public abstract AbstractScriptList getSelf();

    protected final void initialize()
    {
    }

    /**
     * Throws unless overridden, and almost every mutating or notifying path here calls it to get
     * the value sink or change dispatcher.
     */
    public ContainerTypeInfo getTypeInfo()
    {
        throw new IllegalStateException();
    }

    public MidiMappingBase getTypedState()
    {
        // Must call super.getAdapter: this class's getAdapter returns getTypedState, so a plain
        // getAdapter call would recurse without end.
        return (MidiMappingBase) super.getAdapter();
    }

    @Override
    public void dispose()
    {
        assert LIB.readCodeGenFlag( !isDisposed() );
        // Drops this container's entry from the static map, so a disposed container is no longer
        // referenced from there. The map is null if no observer was ever added.
        if ( observerMap != null )
        {
            observerMap.remove( this );
        }
        super.dispose();
    }

    @SuppressWarnings( "unchecked" )
    public List getItems()
    {
        assert LIB.readCodeGenFlag( isAccessAllowed() );
        // Null items, whether never allocated or reset by removeAllItems, gives EMPTY_LIST.
        // Otherwise the caller gets a read-only view that reflects later inserts and removals.
        return items == null ? Collections.EMPTY_LIST : Collections.unmodifiableList( items );
    }

    public com.drarovan.ramona.core.CoreContainerItem getItemHandle()
    {
        assert LIB.readCodeGenFlag( isAccessAllowed() );
        // Builds a new handle on every call; the same kind of handle is passed to observers when
        // events fire.
        return new com.drarovan.ramona.core.CoreContainerItem( this, getTypeInfo().getValueSink() );
    }

    public int getItemCount()
    {
        assert LIB.readCodeGenFlag( isAccessAllowed() );
        return items == null ? 0 : items.size();
    }

    public SortedPortList getItem( int index )
    {
        assert LIB.readCodeGenFlag( index >= 0 );
        assert LIB.readCodeGenFlag( index < getItemCount() );
        assert LIB.readCodeGenFlag( isAccessAllowed() );
        // No null check on items; the asserted index range implies the list exists and is
        // non-empty.
        return (SortedPortList) items.get( index );
    }

    public int indexOf( ChildItem item )
    {
        assert LIB.readCodeGenFlag( item != null );
        assert LIB.readCodeGenFlag( item instanceof SortedPortList );
        assert LIB.readCodeGenFlag( isAccessAllowed() );
        // A list that was never allocated gives -1, the same result as an item that is not found.
        return items == null ? -1 : items.indexOf( item );
    }

    public void insertItem( SortedPortList item, int index )
    {
        assert LIB.readCodeGenFlag( isAccessAllowed() );
        doInsertItem( item, index );
    }

    public final void addItem( SortedPortList item )
    {
        assert LIB.readCodeGenFlag( isAccessAllowed() );
        // Appends by inserting at the current count: with 3 items the new one goes to index 3. It
        // goes through the overridable insertItem, not straight to doInsertItem.
        insertItem( item, getItemCount() );
    }

    public void doInsertItem( SortedPortList item, int index )
    {
        // Null is rejected even when assertions are disabled, unlike every other precondition
        // here.
        if ( item == null )
        {
            throw new IllegalArgumentException();
        }
        assert LIB.readCodeGenFlag( items == null || !items.contains( item ) );
        assert LIB.readCodeGenFlag( item.getParent() == null );
        assert LIB.readCodeGenFlag( index >= 0 && index <= getItemCount() );
        assert LIB.readCodeGenFlag( isAccessAllowed() );
        if ( items == null )
        {
            items = new ArrayList();
        }
        // Order matters: the hook runs before the list changes, then the item is placed, linked,
        // passed to onChildAdded, and only then do observers hear of it. Observers therefore
        // already see the item at its index. Inserting at 2 into 5 items fires (handle, 2, 1).
        notifyBeforeInsert( getTypeInfo().getValueSink(), this, item, index );
        items.add( index, item );
        item.setParent( getTypeInfo().getValueSink(), this );
        onChildAdded( item );
        if ( observerMap != null )
        {
            ItemObserverSet observers = (ItemObserverSet) observerMap.get( this );
            if ( observers != null )
            {
                observers.fireItemsInserted( new com.drarovan.ramona.core.CoreContainerItem( this, getTypeInfo().getValueSink() ), index, 1 );
            }
        }
    }

    protected void removeItem( SortedPortList item, int index, boolean silent )
    {
        assert LIB.readCodeGenFlag( item != null );
        assert LIB.readCodeGenFlag( items != null );
        assert LIB.readCodeGenFlag( items.contains( item ) );
        assert LIB.readCodeGenFlag( item.getParent() == this );
        assert LIB.readCodeGenFlag( index >= 0 && index < items.size() );
        assert LIB.readCodeGenFlag( ((SortedPortList) items.get( index )).equals( item ) );
        assert LIB.readCodeGenFlag( isAccessAllowed() );
        notifyBeforeRemove( getTypeInfo().getValueSink(), this, item, index, silent );
        // Unlike insertion, observers are told before the list and parent link change, so they can
        // still read the item at index.
        if ( observerMap != null )
        {
            ItemObserverSet observers = (ItemObserverSet) observerMap.get( this );
            if ( observers != null )
            {
                observers.fireItemsRemoved( new com.drarovan.ramona.core.CoreContainerItem( this, getTypeInfo().getValueSink() ), index, 1 );
            }
        }
        // Removes by position; the asserts require the item at index to equal item.
        items.remove( index );
        item.setParent( (ValueSink) null, (com.drarovan.ramona.core.CoreNode) null );
    }

    protected void removeAllItems()
    {
        assert LIB.readCodeGenFlag( isAccessAllowed() );
        // An empty or unallocated list fires nothing.
        if ( items != null && !items.isEmpty() )
        {
            notifyBeforeClear( getTypeInfo().getValueSink(), this );
            if ( observerMap != null )
            {
                ItemObserverSet observers = (ItemObserverSet) observerMap.get( this );
                if ( observers != null )
                {
                    // One event covers the whole range: clearing 4 items fires (handle, 0, 4),
                    // sent before any parent link is cleared.
                    observers.fireItemsRemoved( new com.drarovan.ramona.core.CoreContainerItem( this, getTypeInfo().getValueSink() ), 0, items.size() );
                }
            }
            for ( SortedPortList item : (List<SortedPortList>) items )
            {
                item.setParent( (ValueSink) null, (com.drarovan.ramona.core.CoreNode) null );
            }
            // The list is dropped rather than cleared; getItems then returns EMPTY_LIST and the
            // next insert allocates a fresh list.
            items = null;
        }
    }

    // Item observers of all containers, keyed by container
    private static HashMap observerMap;

    public void addItemObserver( ItemObserver observer )
    {
        assert LIB.readCodeGenFlag( observer != null );
        assert LIB.readCodeGenFlag( isAccessAllowed() );
        assert LIB.readCodeGenFlag( !isDisposed() );
        // Map and per-container set are both created on first use.
        if ( observerMap == null )
        {
            observerMap = new HashMap();
        }
        ItemObserverSet observers = (ItemObserverSet) observerMap.get( this );
        if ( observers == null )
        {
            observers = new ItemObserverSet();
            observerMap.put( this, observers );
        }
        observers.addObserver( getItemHandle(), observer );
    }

    public void removeItemObserver( ItemObserver observer )
    {
        assert LIB.readCodeGenFlag( observer != null );
        assert LIB.readCodeGenFlag( isAccessAllowed() );
        // Expects an earlier addItemObserver; with assertions off, the null check makes this a
        // no-op.
        assert LIB.readCodeGenFlag( observerMap != null );
        if ( observerMap != null )
        {
            ItemObserverSet observers = (ItemObserverSet) observerMap.get( this );
            if ( observers != null )
            {
                observers.removeObserver( getItemHandle(), observer );
                // Empty sets are removed so the map only holds containers with observers;
                // addItemObserver recreates one when needed.
                if ( observers.isEmpty() )
                {
                    observerMap.remove( this );
                }
            }
        }
    }

    protected void notifyChanged()
    {
        fireChange( new ObjectChangeEvent( (ChangeSource) this ) );
    }

    protected void fireChange( ObjectChangeEvent change )
    {
        // Local listeners, if any, get the event first; the type info dispatcher gets it even when
        // there are none.
        if ( listeners != null )
        {
            listeners.fireEvent( change );
        }
        dispatchChange( getTypeInfo().getChangeDispatcher(), this, change );
    }

    /**
     * Created on the first addListener call.
     */
    protected ChangeListenerList listeners;

    public void addListener( ValueListener2 listener )
    {
        assert LIB.readCodeGenFlag( listener != null );
        if ( listeners == null )
        {
            listeners = new ChangeListenerList();
        }
        listeners.addListener( listener );
    }

    public void removeListener( ValueListener2 listener )
    {
        assert LIB.readCodeGenFlag( listener != null );
        listeners.removeListener( listener );
    }

    /**
     * Raw list of SortedPortList; null until the first insert and again after removeAllItems.
     */
    protected List items;

    @Override
    public ContextSource getSettings()
    {
        // This getter, getContext, getRootRef and getMetaHost all return getTypeInfo, so they
        // throw wherever it does.
        return getTypeInfo();
    }

    @Override
    public com.drarovan.ramona.core.CoreDataObject getDeviceRef()
    {
        return getSelf();
    }

    @Override
    public SecondaryItem getAdapter()
    {
        return getTypedState();
    }

    @Override
    public ContainerTypeInfo getContext()
    {
        return getTypeInfo();
    }

    @Override
    public AbstractPrefsGroup getTarget()
    {
        return getSelf();
    }

    @Override
    public ContainerTypeInfo getRootRef()
    {
        return getTypeInfo();
    }

    @Override
    public CopyHolder getNode()
    {
        return getSelf();
    }

    @Override
    public com.drarovan.ramona.core.CoreNode getCloneBase()
    {
        return getSelf();
    }

    @Override
    public ContextRef getMetaHost()
    {
        return getTypeInfo();
    }

    @Override
    public Object clone()
    {
        // Returns getSelf; no copy is made here.
        return getSelf();
    }
}
