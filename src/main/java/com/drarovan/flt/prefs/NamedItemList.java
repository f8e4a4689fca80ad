/*
 * Keeps a named, ordered list of ItemDescriptor children. The backing list stays null until the
 * first insert and goes back to null on clear, and every reader treats null as empty. Inserts and
 * removals first record the change, then update the list and each item's parent link. They also
 * notify listeners held in a class-wide map keyed by instance. An insert fires its event after the
 * item is in the list. A removal or clear fires before the items leave, so listeners can still
 * reach them at the reported indexes.
 */
package com.drarovan.flt.prefs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import com.drarovan.ramona.core.CoreContainerItem;
import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.CoreObject;
import com.drarovan.ramona.core.NodeCloner;

import unnamed.ChildElement;
import unnamed.CoreType;
import unnamed.ItemListListener;
import unnamed.ItemListNode;
import unnamed.ItemListenerList;
import unnamed.ValueSink;
import unnamed.ValueType;

public abstract class NamedItemList extends CoreNode implements ItemListNode
{
	/**
	 * The name starts empty and changes only through the final, protected setName.
	 */
	protected String name = "";
	// Listener lists per instance, created on demand
	private static HashMap listeners;
	/**
	 * Null until the first insert, and again after clear.
	 */
	protected List items;
	
	protected NamedItemList()
	{
	}
	
	protected final void setName(final String name)
	{
		this.name = name;
	}
	
	@Override
	public void dispose()
	{
		assert Assertion.check(!isReadOnly());
		
		if (listeners != null)
			listeners.remove(this);
		
		super.dispose();
	}
	
	public PreferenceGroup duplicate()
	{
		return (PreferenceGroup)new NodeCloner().copy((PreferenceGroup)this);
	}
	
	public ItemListType getDataType()
	{
		return ItemListType.INSTANCE;
	}
	
	public String getName()
	{
		return this.name;
	}
	
	public List getItems()
	{
		assert Assertion.check(isWriteAllowed());
		
		// Callers get a read-only view, so all changes must go through insert, remove and clear; a
		// null list yields the shared empty list.
		return this.items == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(this.items);
	}
	
	public CoreContainerItem getLocation()
	{
		assert Assertion.check(isWriteAllowed());
		
		return new CoreContainerItem(this, getDataType().getItemsDescriptor());
	}
	
	public int getCount()
	{
		assert Assertion.check(isWriteAllowed());
		
		return this.items == null ? 0 : this.items.size();
	}
	
	public ItemDescriptor getItem(final int index)
	{
		assert Assertion.check(index >= 0);
		assert Assertion.check(index < getCount());
		assert Assertion.check(isWriteAllowed());
		
		// There is no null check here; the index-below-count assertion is the only guard when the
		// list is null.
		return (ItemDescriptor)this.items.get(index);
	}
	
	public int indexOf(final ChildElement child)
	{
		assert Assertion.check(child != null);
		assert Assertion.check(child instanceof ItemDescriptor);
		assert Assertion.check(isWriteAllowed());
		
		// Returns -1 for a null list, the same answer List.indexOf gives for a missing child.
		return this.items == null ? -1 : this.items.indexOf(child);
	}
	
	public void insert(final ItemDescriptor descriptor, final int index)
	{
		assert Assertion.check(isWriteAllowed());
		
		insertItem(descriptor, index);
	}
	
	public final void add(final ItemDescriptor descriptor)
	{
		assert Assertion.check(isWriteAllowed());
		
		// Appends by inserting at the current count; with three items the new one goes to index 3.
		insert(descriptor, getCount());
	}
	
	public void remove(final ItemDescriptor descriptor, final boolean delete)
	{
		assert Assertion.check(isWriteAllowed());
		
		// A descriptor not in the list gives index -1, which fails removeItemAt's assertions; a
		// null list throws here.
		removeItemAt(descriptor, this.items.indexOf(descriptor), delete);
	}
	
	public void insertItem(final ItemDescriptor item, final int index)
	{
		// Null is refused with an exception even with assertions off, unlike the other
		// preconditions.
		if (item == null)
			throw new IllegalArgumentException();
		
		// An item must be in no list at all, this one included, so duplicates and reparenting are
		// refused, but only when assertions are on.
		assert Assertion.check(this.items == null || !this.items.contains(item));
		assert Assertion.check(item.getParent() == null);
		
		assert Assertion.check(index >= 0 && index <= getCount());
		assert Assertion.check(isWriteAllowed());
		
		if (this.items == null)
			this.items = new ArrayList();
		
		// The insert is recorded with its target index before the list is touched.
		recordInsert(getDataType().getItemsDescriptor(), this, item, index);
		
		this.items.add(index, item);
		
		// The item is linked to this list under the items descriptor before it is registered as a
		// child.
		item.setParent(getDataType().getItemsDescriptor(), this);
		
		registerChild(item);
		
		if (listeners != null)
		{
			final ItemListenerList listenerList = (ItemListenerList)listeners.get(this);
			
			// One event at the item's index with count 1, sent after the item is already in place.
			if (listenerList != null)
				listenerList.fireItemsInserted(
					new CoreContainerItem(this, getDataType().getItemsDescriptor()), index, 1);
		}
	}
	
	protected void removeItemAt(final ItemDescriptor item, final int index, final boolean delete)
	{
		assert Assertion.check(item != null);
		assert Assertion.check(this.items != null);
		assert Assertion.check(this.items.contains(item));
		assert Assertion.check(item.getParent() == this);
		assert Assertion.check(index >= 0 && index < this.items.size());
		assert Assertion.check(this.items.get(index).equals(item));
		
		assert Assertion.check(isWriteAllowed());
		
		// The removal is recorded and listeners are told while the item still sits at the given
		// index; only then is it taken out.
		recordRemove(getDataType().getItemsDescriptor(), this, item, index, delete);
		
		if (listeners != null)
		{
			final ItemListenerList listenerList = (ItemListenerList)listeners.get(this);
			
			if (listenerList != null)
				listenerList.fireItemsRemoved(new CoreContainerItem(this, getDataType().getItemsDescriptor()), index, 1);
		}
		
		this.items.remove(index);
		
		// Clears the item's parent link so it can be inserted into a list again.
		item.setParent((ValueSink)null, null);
	}
	
	protected void clear()
	{
		assert Assertion.check(isWriteAllowed());
		
		// A null or empty list returns here with no record and no event.
		if (this.items == null || this.items.isEmpty())
			return;
		
		recordClear(getDataType().getItemsDescriptor(), this);
		
		if (listeners != null)
		{
			final ItemListenerList listenerList = (ItemListenerList)listeners.get(this);
			
			if (listenerList != null)
				listenerList.fireItemsRemoved(new CoreContainerItem(this, getDataType().getItemsDescriptor()),
					0, this.items.size());
		}
		
		// Each item's parent link is cleared so it can later be inserted again.
		for (final Iterator it = this.items.iterator(); it.hasNext();)
			((ItemDescriptor)it.next()).setParent((ValueSink)null, null);
		
		// Setting the list to null rather than emptying it means the next insert creates a fresh
		// ArrayList.
		this.items = null;
	}
	
	public void addListener(final ItemListListener listener)
	{
		assert Assertion.check(listener != null);
		assert Assertion.check(isWriteAllowed());
		assert Assertion.check(!isReadOnly());
		
		if (listeners == null)
			listeners = new HashMap();
		
		ItemListenerList listenerList = (ItemListenerList)listeners.get(this);
		
		if (listenerList == null)
		{
			listenerList = new ItemListenerList();
			listeners.put(this, listenerList);
		}
		
		// Listeners are registered together with this list's location.
		listenerList.addListener(getLocation(), listener);
	}
	
	public void removeListener(final ItemListListener listener)
	{
		assert Assertion.check(listener != null);
		assert Assertion.check(isWriteAllowed());
		
		assert Assertion.check(listeners != null);
		
		if (listeners != null)
		{
			final ItemListenerList listenerList = (ItemListenerList)listeners.get(this);
			
			if (listenerList != null)
			{
				listenerList.removeListener(getLocation(), listener);
				
				// An emptied listener list is dropped, so later changes skip firing.
				if (listenerList.isEmpty())
					listeners.remove(this);
			}
		}
	}
	
	@Override
	public CoreNode copyNode()
	{
		return duplicate();
	}
	
	@Override
	public CoreType getCoreType()
	{
		return getDataType();
	}
	
	@Override
	public CoreObject copyObject()
	{
		return duplicate();
	}
	
	@Override
	public ValueType getValueType()
	{
		return getDataType();
	}
	
	@Override
	public Object clone()
	{
		return duplicate();
	}
}
